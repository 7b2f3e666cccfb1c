package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listeners.BaseFragmentListener;

public class ExternalLinkWebViewClient extends WebViewClient {

    public Context context;
    public final BaseFragmentListener listener;

    public ExternalLinkWebViewClient(BaseFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the URL has been handed to another app. Returning false lets the WebView
     * load it, which always happens for http and https. context must be set before this is called.
     */
    public final boolean handleExternalUrl(String url) {

        if (URLUtil.isNetworkUrl(url))
            return false;

        // The length checks keep substring in range, and the prefix match ignores case.
        if (url != null && url.length() != 0 && url.length() > 6 && url.substring(0, 7).equalsIgnoreCase("mailto:")) {

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            context.startActivity(intent);
            return true;
        }

        if (url != null && url.length() != 0 && url.length() > 3 && url.substring(0, 4).equalsIgnoreCase("tel:")) {

            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(intent);
            return true;
        }

        return false;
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
