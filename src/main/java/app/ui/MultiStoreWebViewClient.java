/*
 * Each page start and finish and each link tap in the multi-store WebView is checked against the
 * lowercased URL's query parameters and AppInfo.sessionId. Store links whose sessionid is empty
 * are rebuilt with the current session. A sessionid of "1" either reloads through buildStoreUrl
 * or, with no real session, marks the session expired and clears cookies. Reaching the card
 * redirect page with a real session hands off to marketListener. Page finish also hides the
 * progress views and the site's header and footer.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bs.ecommerce.ui.fragment.MultiStoreFragment;
import com.pfcti.clubpromerica.R;

import java.util.Objects;

import config.AppInfo;

/**
 * Routes navigation in the multi-store WebView through the session state kept in AppInfo, and
 * hands card and session events to the fragment's marketListener.
 */
public class MultiStoreWebViewClient extends WebViewClient {

    /**
     * Source of the WebView, progress views, listeners and the "multiUrl" argument used here.
     */
    public final MultiStoreFragment multiStoreFragment;

    public MultiStoreWebViewClient(MultiStoreFragment multiStoreFragment) {
        this.multiStoreFragment = multiStoreFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // Matches the page's current URL, lowercased, against the card redirect marker; the
            // query is read from the lowercased url parameter.
            if (view.getUrl().toLowerCase().contains(multiStoreFragment.getString(R.string.card_webView_redirect_page))) {
                // A real session is one that is neither empty nor the "1" expiry marker.
                if (!AppInfo.sessionId.isEmpty() && !AppInfo.sessionId.equals("1")) {
                    Uri uri = Uri.parse(url.toLowerCase());
                    if (uri.getQuery() != null && uri.getQueryParameter("cardlist") != null && uri.getQueryParameter("cardlist").equals("1")) {
                        multiStoreFragment.marketListener.openCardList();
                    } else {
                        multiStoreFragment.marketListener.onCardRedirect();
                    }
                    view.stopLoading();
                }
            }
        } catch (Exception ex) {
            multiStoreFragment.listener.handleException(ex);
        }
        if (multiStoreFragment.pbWvMulti != null)
            multiStoreFragment.pbWvMulti.setVisibility(View.INVISIBLE);
        if (multiStoreFragment.listener != null) {
            multiStoreFragment.listener.hideLoading();
        }
        if (multiStoreFragment.srlMulti != null && multiStoreFragment.srlMulti.isRefreshing())
            multiStoreFragment.srlMulti.setRefreshing(false);

        // Hides the first element of each of the two classes; the callback only logs and ignores
        // the result.
        view.evaluateJavascript("""
                (function() {\
                document.getElementsByClassName('master-header-wrapper')[0].style.display = 'none';\
                document.getElementsByClassName('footer-wrapper')[0].style.display = 'none';})()""", new ValueCallback() {
            public void onReceiveValue(Object s) {
                Log.d("*** MULTI_STORE", "Remove header/footer wrapper");
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        try {
            // Lowercasing makes parameter names and values match case-insensitively, e.g.
            // SessionId=1 is read as sessionid=1.
            Uri uri = Uri.parse(url.toLowerCase());
            // Only links on the same host as the fragment's "multiUrl" argument are treated as
            // store links.
            if (uri.getQuery() != null && uri.getQueryParameter("sessionid") != null && uri.getQueryParameter("sessionid").equals("1") && isStoreHost(uri)) {
                if (!AppInfo.sessionId.isEmpty() && !AppInfo.sessionId.equals("1")) {
                    String buildUrl = multiStoreFragment.buildStoreUrl(uri);
                    multiStoreFragment.wvMulti.loadUrl(buildUrl);
                } else {
                    // With no real session, "1" marks the session as expired, and the blocked URL
                    // is kept in AppInfo.pendingStoreUrl.
                    AppInfo.sessionCode = "";
                    AppInfo.sessionId = "1";
                    AppInfo.pendingStoreUrl = url;

                    // Cookies, form data and history are cleared before marketListener reports the
                    // expired session.
                    CookieManager.getInstance().removeAllCookies(null);
                    multiStoreFragment.wvMulti.clearFormData();
                    multiStoreFragment.wvMulti.clearHistory();

                    multiStoreFragment.marketListener.onSessionExpired();

                    multiStoreFragment.wvMulti.stopLoading();
                }
            } else {
                // Any other page start clears a pending "1" marker back to empty.
                if (AppInfo.sessionId.equals("1")) {
                    AppInfo.sessionCode = "";
                    AppInfo.sessionId = "";
                }
            }
        } catch (Exception ex) {
            multiStoreFragment.listener.handleException(ex);
        }
        if (multiStoreFragment.pbWvMulti != null)
            multiStoreFragment.pbWvMulti.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Compares hosts case-insensitively; missing arguments, URL or host all count as not the
     * store.
     */
    private boolean isStoreHost(Uri uri) {
        if (multiStoreFragment.getArguments() == null) return false;
        String storeUrl = multiStoreFragment.getArguments().getString("multiUrl");
        if (storeUrl == null) return false;
        String storeHost = Uri.parse(storeUrl).getHost();
        return storeHost != null && storeHost.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Every navigation is handled here and true is returned, so the WebView never loads a link by
     * itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Parameters are matched on a lowercased copy; a link that is not rebuilt loads as given.
        String url = request.getUrl().toString();
        Uri uri = Uri.parse(url.toLowerCase());

        // An empty sessionid on a store link means the link needs the current session id filled
        // in.
        if (uri.getQuery() != null && uri.getQueryParameter("sessionid") != null && uri.getQueryParameter("sessionid").isEmpty() && isStoreHost(uri)) {
            // rebuild the store url with the current session id
            Uri.Builder builder = new Uri.Builder();
            String buildUrl;
            if (uri.getQueryParameter("sessionid").isEmpty()) {
                // Keeps at most the first three path segments. Example: /a/b/c/d becomes /a/b/c.
                // A missing referral or country is sent empty.
                builder.scheme(uri.getScheme()).authority(uri.getAuthority())
                        .path(TextUtils.join("/", uri.getPathSegments().subList(0, Math.min(3, uri.getPathSegments().size()))))
                        .appendQueryParameter("sessionid", AppInfo.sessionId)
                        .appendQueryParameter("referral", Objects.toString(uri.getQueryParameter("referral"), ""))
                        .appendQueryParameter("country", Objects.toString(uri.getQueryParameter("country"), ""))
                        .appendQueryParameter("fromMobile", Boolean.TRUE.toString());
                // The rebuilt URL comes from the lowercased copy, so its path and kept parameters
                // are lowercase.
                buildUrl = builder.build().toString();
            } else {
                buildUrl = uri.getQuery();
            }
            view.loadUrl(buildUrl);
        } else {
            // With a session, a link carrying sessionid=1 and cardlist=1 opens the card list
            // through marketListener instead of loading.
            if (!AppInfo.sessionId.isEmpty() && uri.getQuery() != null && uri.getQueryParameter("sessionid") != null && uri.getQueryParameter("sessionid").equals("1") && uri.getQueryParameter("cardlist") != null && uri.getQueryParameter("cardlist").equals("1")) {
                multiStoreFragment.marketListener.openCardList();
                view.stopLoading();
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }
}
