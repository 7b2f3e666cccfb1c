package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.bs.ecommerce.ui.fragment.MarketFragment;
import com.pfcti.clubpromerica.R;

import java.net.MalformedURLException;
import java.net.URL;

import config.AppInfo;
import listeners.BaseFragmentListener;

/**
 * Web view client of the market page: shows the progress bar while a page loads, hands the card
 * redirect page to the host, and on a page of the app's own host clears the stored session and
 * reports it ended (as the travel page does).
 */
public class MarketWebViewClient extends ExternalLinkWebViewClient {
    public final MarketFragment fragment;

    public MarketWebViewClient(MarketFragment fragment, BaseFragmentListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (fragment.pbWvMarket != null) {
            fragment.pbWvMarket.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            URL current = new URL(url);
            URL appHost = new URL("https://" + AppInfo.host);
            if (appHost.getHost().contains(current.getHost())) {
                if (url.contains(fragment.getString(R.string.card_webView_redirect_page))) {
                    if (fragment.travelListener != null) {
                        fragment.travelListener.onCardRedirect();
                    }
                } else {
                    AppInfo.userToken = "";
                    AppInfo.sessionId = "";
                    AppInfo.sessionCleared = true;
                    if (fragment.travelListener != null) {
                        fragment.travelListener.onSessionEnded();
                    }
                }
            }
        } catch (MalformedURLException e) {
            // not a page of the app's host
        }
        if (fragment.pbWvMarket != null) {
            fragment.pbWvMarket.setVisibility(View.INVISIBLE);
        }
        if (fragment.srlMarket != null && fragment.srlMarket.isRefreshing()) {
            fragment.srlMarket.setRefreshing(false);
        }
    }
}
