package app.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.pfcti.clubpromerica.R;

import java.net.MalformedURLException;
import java.net.URL;

import config.AppInfo;
import listeners.BaseFragmentListener;
import listeners.MarketListener;

public class ExternalLinkWebViewClient extends WebViewClient {

    public Context context;
    public final BaseFragmentListener listener;

    public ExternalLinkWebViewClient(BaseFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true for mail and phone links, handed to another app where one takes them (with none,
     * the link does nothing). Returning false lets the WebView load it, which always happens for
     * http and https. context must be set before this is called.
     */
    public final boolean handleExternalUrl(String url) {

        if (URLUtil.isNetworkUrl(url))
            return false;

        // The length checks keep substring in range, and the prefix match ignores case.
        if (url != null && url.length() != 0 && url.length() > 6 && url.substring(0, 7).equalsIgnoreCase("mailto:")) {

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            startOtherApp(intent);
            return true;
        }

        if (url != null && url.length() != 0 && url.length() > 3 && url.substring(0, 4).equalsIgnoreCase("tel:")) {

            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startOtherApp(intent);
            return true;
        }

        return false;
    }

    /** Hands the link to the app that takes it; with none, the link does nothing. */
    private void startOtherApp(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ExternalLinkWebViewClient", "No app for " + intent.getData(), e);
        }
    }

    /**
     * For the travel and market pages: on a page of the app's own host, the card redirect page is
     * handed to marketListener, and any other page clears the stored session and reports it ended.
     */
    public static void handleAppSitePage(WebView view, String url, Fragment fragment, MarketListener marketListener) throws MalformedURLException {
        URL uCurrent = new URL(url);
        // Matches when the app host contains the loaded page's host. For example, a
        // page on "example.com" matches the host "shop.example.com".
        URL uRedirect = new URL("https://" + AppInfo.host);
        if (uRedirect.getHost().contains(uCurrent.getHost())) {
            //Check if the card redirect page was loaded
            if (view.getOriginalUrl().contains(fragment.getString(R.string.card_webView_redirect_page))) {
                marketListener.onCardRedirect();
            }
            //Otherwise clear the stored session
            else {
                // After this, loadTravelPage takes the sessionCleared branch. onResume
                // then reports the session as ended unless fromHome is set or a new
                // sessionId exists.
                AppInfo.userToken = "";
                AppInfo.sessionId = "";
                AppInfo.sessionCleared = true;
                if (marketListener != null) {
                    marketListener.onSessionEnded();
                }
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // hides the site's header and footer inside the app
        view.loadUrl("javascript:(function() {document.getElementsByClassName('master-header-wrapper')[0].style.display = 'none';document.getElementsByClassName('footer-wrapper')[0].style.display = 'none';})()");
        // The content is shown only once the page has finished loading.
        listener.hideLoading();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        context = view.getContext();
        return handleExternalUrl(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        context = view.getContext();
        return handleExternalUrl(url);
    }
}
