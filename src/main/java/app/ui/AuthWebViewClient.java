package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.bs.ecommerce.ui.fragment.TccFragment;

import listeners.BaseFragmentListener;

/**
 * Web view client of the TCC page: mail and phone links go to other apps, and the progress bar
 * shows while a page loads.
 */
public class AuthWebViewClient extends ExternalLinkWebViewClient {
    public final TccFragment fragment;

    public AuthWebViewClient(TccFragment fragment, BaseFragmentListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (fragment.pbWvTcc != null) {
            fragment.pbWvTcc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.pbWvTcc != null) {
            fragment.pbWvTcc.setVisibility(View.INVISIBLE);
        }
    }
}
