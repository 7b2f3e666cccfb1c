/*
 * Extends the external-link client with a progress indicator. The bar is shown when a page starts
 * loading and hidden when it finishes, each time after the base client has handled the event.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.bs.ecommerce.ui.fragment.TccFragment;

import listeners.BaseFragmentListener;

/**
 * Web view client of the TCC page: mail and phone links go to other apps, and the page's progress
 * bar shows while a page loads.
 */
public class AuthWebViewClient extends ExternalLinkWebViewClient {
    public final View progressBar;

    public AuthWebViewClient(TccFragment fragment, BaseFragmentListener listener) {
        // Takes the TCC fragment's progress bar so both constructors share one path. The fragment
        // itself is not kept.
        this(fragment.pbWvTcc, listener);
    }

    public AuthWebViewClient(View progressBar, BaseFragmentListener listener) {
        super(listener);
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // INVISIBLE rather than GONE keeps the bar's space in the layout between page loads.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
