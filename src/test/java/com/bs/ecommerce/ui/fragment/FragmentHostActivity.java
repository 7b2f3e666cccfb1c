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

/** Test host for group-2 screens: records what the fragments hand to their activity. */
public class FragmentHostActivity extends AppCompatActivity implements BaseFragmentListener, LoginListener, SinpeFragmentListener {
    public LoginData loginData;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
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
    @Override public void showErrorWithReload() { }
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
}
