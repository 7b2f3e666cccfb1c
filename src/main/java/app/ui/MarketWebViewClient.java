package app.ui;

import android.webkit.WebView;

import com.bs.ecommerce.ui.fragment.MarketFragment;

import listeners.BaseFragmentListener;

/**
 * Web view client of the market page: as the TCC page's, and a pull to refresh ends once the page
 * has loaded.
 */
public class MarketWebViewClient extends AuthWebViewClient {
    public final MarketFragment fragment;

    public MarketWebViewClient(MarketFragment fragment, BaseFragmentListener listener) {
        super(fragment.pbWvMarket, listener);
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.srlMarket != null && fragment.srlMarket.isRefreshing()) {
            fragment.srlMarket.setRefreshing(false);
        }
    }
}
