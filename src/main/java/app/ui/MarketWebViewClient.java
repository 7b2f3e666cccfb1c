/*
 * Web view client for the market tab. On top of the TCC client's progress bar, once a page has
 * loaded it runs the shared app-site handling with the market fragment's listener, then ends any
 * pull to refresh.
 */
package app.ui;

import android.webkit.WebView;

import com.bs.ecommerce.ui.fragment.MarketFragment;

import java.net.MalformedURLException;

import listeners.BaseFragmentListener;

/**
 * Web view client of the market page: as the TCC page's, a page of the app's own host is handled
 * as on the travel page, and a pull to refresh ends once the page has loaded.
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
        try {
            // A MalformedURLException from the handler is swallowed, so the refresh below still
            // ends.
            handleAppSitePage(view, url, fragment, fragment.marketListener);
        } catch (MalformedURLException e) {
            // not a page of the app's host
        }
        // The swipe layout may be absent, and setRefreshing is called only when a refresh is
        // actually showing.
        if (fragment.srlMarket != null && fragment.srlMarket.isRefreshing()) {
            fragment.srlMarket.setRefreshing(false);
        }
    }
}
