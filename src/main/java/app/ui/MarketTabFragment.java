/*
 * Hosts the market tab and picks which child fragment fills R.id.market_frame: a login screen or
 * the market page for the URL passed to newInstance. The choice depends on
 * AppInfo.needMarketLogin, AppInfo.sessionId and whether the URL is empty. loadContent runs when
 * the view is created and can be called again later; loginFragment and marketFragment record what
 * is shown, so repeat calls add no duplicate child.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bs.ecommerce.ui.fragment.LoginFragment;
import com.bs.ecommerce.ui.fragment.MarketFragment;
import com.pfcti.clubpromerica.R;

import config.AppInfo;

public class MarketTabFragment extends Fragment {

    /**
     * Read from the "urlMarket" argument in onCreate, with "" as the default.
     */
    public String marketUrl;
    /**
     * At most one of loginFragment and marketFragment is non-null after a transaction, since each
     * branch clears the other.
     */
    public LoginFragment loginFragment;
    public MarketFragment marketFragment;

    public MarketTabFragment() {
        // empty constructor
    }

    public static MarketTabFragment newInstance(String urlMarket) {
        MarketTabFragment tabFragment = new MarketTabFragment();
        Bundle args = new Bundle();
        args.putString("urlMarket", urlMarket);
        tabFragment.setArguments(args);

        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.marketUrl = getArguments().getString("urlMarket", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root_market_tab, container, false);
        // Runs after inflation, so R.id.market_frame is available for the child transaction.
        loadContent();
        return view;
    }

    public void loadContent() {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // With login required, a missing session or URL shows login; otherwise the market page
            // is shown. Without login required, an empty URL leaves the frame empty.
            if (AppInfo.needMarketLogin) {
                if (AppInfo.sessionId.isEmpty() || marketUrl.isEmpty()) {
                    if (loginFragment == null) {
                        loginFragment = LoginFragment.newInstance(true, true);
                        marketFragment = null;
                        fragmentTransaction.replace(R.id.market_frame, loginFragment);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        // commitAllowingStateLoss lets the swap go through even after the
                        // fragment's state was saved, at the cost of losing it on restore.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                } else {
                    if (marketFragment == null) {
                        showMarketFragment(fragmentTransaction, marketUrl);
                    }
                }
            } else {
                if (!marketUrl.isEmpty()) {
                    if (marketFragment == null) {
                        showMarketFragment(fragmentTransaction, marketUrl);
                    }
                }
            }
        }
    }

    /**
     * Shared by both market branches; the child reads the URL under the key "marketUrl", not
     * "urlMarket".
     */
    public final void showMarketFragment(FragmentTransaction fragmentTransaction, String urlMarket) {
        marketFragment = new MarketFragment();
        Bundle args = new Bundle();
        args.putString("marketUrl", urlMarket);
        marketFragment.setArguments(args);

        // Clearing loginFragment lets a later loadContent with no session build a fresh login
        // screen.
        loginFragment = null;
        fragmentTransaction.replace(R.id.market_frame, marketFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
