package com.bs.ecommerce.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bs.ecommerce.model.LoginData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import listeners.BaseFragmentListener;
import listeners.LoginListener;
import listeners.SinpeFragmentListener;
import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.model.PaymentMethodCreateRequest;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.bs.ecommerce.model.PaymentMethodUpdateRequest;
import java.util.ArrayList;
import java.util.List;
import listeners.AppInitializationListener;
import listeners.CardActionListener;
import listeners.CloseCommercesListener;
import listeners.ErrorListener;
import listeners.HomeListener;

/** Test host for the screens: records what the fragments hand to or ask of their activity. */
public class FragmentHostActivity extends AppCompatActivity implements BaseFragmentListener, LoginListener, SinpeFragmentListener,
        ErrorListener, HomeListener, AppInitializationListener, CardActionListener, CloseCommercesListener {
    public LoginData loginData;
    public String title;
    public final List<String> calls = new ArrayList<>();
    public long selectedProduct = -1;
    public PaymentMethodRequest loadRequest, defaultRequest, deleteRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        start.AppDriver.openClickGuard();
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
    }

    public <T extends Fragment> T show(T fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        return fragment;
    }

    @Override public void setToolbarTitle(String title) { this.title = title; }
    @Override public void showProgress() { }
    @Override public void hideProgress() { }
    @Override public void showLoading() { }
    @Override public void hideLoading() { }
    @Override public void showErrorWithReload() { calls.add("showErrorWithReload"); }
    @Override public void handleException(Exception e) { throw new AssertionError(e); }
    @Override public void showToolbar() { }
    @Override public void applyCountrySelection(String countryName) { }
    @Override public void login(LoginData loginData, boolean forceDialog) { this.loginData = loginData; }
    @Override public void openCreateAccount(boolean fromInitialSettings) { }
    @Override public void openForgetPassword() { }
    @Override public void enableExit() { }
    @Override public void skipLogin() { }
    @Override public void anchorFabToMenu(FloatingActionButton fab, boolean anchored) { }
    @Override public void anchorFabToAdvantages(FloatingActionButton fab, boolean anchored) { }
    @Override public void onContactPicked(Uri contactUri) { }
    @Override public void reload() { calls.add("reload"); }
    @Override public void onReload() { calls.add("onReload"); }
    @Override public void showErrorReload() { calls.add("showErrorReload"); }
    @Override public void resetHomeAfterLogin() { }
    @Override public void openBannerCategory(int categoryId) { }
    @Override public void onProductClosed() { }
    @Override public void selectProduct(long productId) { selectedProduct = productId; }
    @Override public void initializeApp() { calls.add("initializeApp"); }
    @Override public void openCardForm(int x, int y, CardInfo cardInfo, boolean isNewCard) { }
    @Override public void loadCards(PaymentMethodRequest request) { loadRequest = request; }
    @Override public void addPaymentMethod(PaymentMethodCreateRequest request) { }
    @Override public void updatePaymentMethod(PaymentMethodUpdateRequest request) { }
    @Override public void setDefaultPaymentMethod(PaymentMethodRequest request) { defaultRequest = request; }
    @Override public void deletePaymentMethod2(PaymentMethodRequest request) { deleteRequest = request; }
    @Override public void skip() { }
    @Override public void onCommerceClick(int commerceId) { }
    @Override public void onCommerceTagChanged(int tagId, boolean allow) { }
    @Override public void onTagsDetached() { }
    @Override public void showCommerceSearch() { }
    @Override public void showTags() { }
    @Override public void onCloseCommerceResult() { }
}
