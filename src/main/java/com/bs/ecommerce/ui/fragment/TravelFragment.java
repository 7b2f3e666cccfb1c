/*
 * Shows the web page from the "travelUrl" argument in a WebView that can be pulled to refresh, and
 * loads it again on each resume. onResume uses fromHome and the shared AppInfo session state to
 * choose between calling loadTravelPage and telling the host, which must implement MarketListener,
 * that the session has ended. loadTravelPage configures the WebView and installs an
 * ExternalLinkWebViewClient subclass. That client shows the progress bar while a page loads, and
 * when loading finishes it passes the page to handleAppSitePage and clears the loading indicators.
 * The page is then loaded from a URL that buildTravelUrl assembles with or without the session id.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import java.net.MalformedURLException;

import config.AppInfo;

import app.timing.Analytics;
import app.ui.BaseFragment;
import app.ui.ExternalLinkWebViewClient;

import listeners.MarketListener;

public class TravelFragment extends BaseFragment {

    //Binding
    public Unbinder unbinder;

    /**
     * These three views are set by TravelFragment_ViewBinding and nulled on unbind, which is why
     * the page callbacks check them for null.
     */
    @BindView(R.id.wv_travel) public WebView wvTravel;
    @BindView(R.id.pb_wv_travel) public ProgressBar pbWvTravel;
    @BindView(R.id.srl_travel) public SwipeRefreshLayout srlTravel;

    //Other variables
    public boolean fromHome;
    /**
     * Defaults to "" when the key is absent from the arguments.
     */
    public String travelUrl;

    //Sender-Reference to Activity
    public MarketListener marketListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement MarketListener fails here at attach, before onResume can
        // call onSessionEnded on it.
        if (context instanceof MarketListener) {
            marketListener = (MarketListener) getActivity();
        } else {
            throw new ClassCastException(context.toString()
                    + String.format(" must implement %s", "TravelMarketListener") );
        }
    }

        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            travelUrl = getArguments().getString("travelUrl","");
            // fromHome defaults to false and is read by onResume to skip the session-cleared
            // check.
            fromHome = getArguments().getBoolean("fromHome",false);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Inflate
        View view = inflater.inflate(R.layout.fragment_travel, container, false);
        unbinder = ButterKnife.bind(this, view);

        //Set title
        listener.setToolbarTitle(getString(R.string.im_home_title));

        //Swipe to refresh
        srlTravel.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // endEvent sits in finally, so the tracked action is closed even if
                        // reload throws.
                        Analytics.startTimer();
                        try{
                            // reload ends in onPageFinished, which stops the refresh spinner.
                            wvTravel.reload();
                        } finally {
                            Analytics.endEvent(Analytics.AnalyticsEvent.SwipeToRefresh);
                        }
                    }
                }
        );

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (marketListener != null) {
            marketListener = null;
        }
    }

    /**
     * This runs on every resume, so the client is replaced and the page is loaded afresh each
     * time.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadTravelPage(String url) {
        //WebView Setup
        wvTravel.getSettings().setJavaScriptEnabled(true);
        wvTravel.getSettings().setDatabaseEnabled(true);
        wvTravel.getSettings().setDomStorageEnabled(true);
        // Third-party cookies are enabled for this WebView only, whereas setAcceptCookie is
        // global.
        CookieManager.getInstance().setAcceptThirdPartyCookies(wvTravel, true);

        //Custom WebViewClient
        wvTravel.setWebViewClient(new ExternalLinkWebViewClient(listener) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page callbacks can arrive after onDestroyView has nulled the bound views.
                if (pbWvTravel != null) {
                    pbWvTravel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If handleAppSitePage throws IllegalStateException, it is passed to the host
                // listener. In either case the progress bar, loading overlay and refresh spinner
                // below are still reset.
                try {
                    handleAppSitePage(view, url, TravelFragment.this, marketListener);
                } catch (MalformedURLException e) {
                    //Malformed URLs are ignored
                } catch (IllegalStateException e) {
                    listener.handleException(e);
                }
                //Turn off progress bar
                if (pbWvTravel != null) {
                    pbWvTravel.setVisibility(View.INVISIBLE);
                }
                if (listener != null) {
                    listener.hideLoading();
                }
                if (srlTravel != null && srlTravel.isRefreshing()) {
                    srlTravel.setRefreshing(false);
                }
            }
        });

        //Choose the URL to load depending on the stored session state
        if (AppInfo.sessionCleared){
            wvTravel.loadUrl(buildTravelUrl(url,AppInfo.sessionId,AppInfo.getTccFlag()));
        }
        else{
            if (AppInfo.sessionId.isEmpty()){
                //No current session cookie, ensure that previous cookies are flushed
                CookieManager.getInstance().removeAllCookies(null);
                wvTravel.clearFormData();
                wvTravel.clearHistory();
                wvTravel.loadUrl(buildTravelUrl(url,"",AppInfo.getTccFlag()));
            }
            else{
                wvTravel.loadUrl(buildTravelUrl(url,AppInfo.sessionId,AppInfo.getTccFlag()));
            }
        }
    }

    /**
     * A non-empty session selects travel_full_url with four arguments (url, session, fixed
     * literal, flag). An empty session selects travel_nosession_url with three, leaving the
     * session out. The resource placeholders must match these counts and this order.
     */
    public final String buildTravelUrl(String url, String session, String isTcc) {
        String returnUrl;
        if (!session.isEmpty()) {
            returnUrl = String.format(getString(R.string.travel_full_url), url, session, "acmeAndroid", isTcc);
        } else {
            returnUrl = String.format(getString(R.string.travel_nosession_url), url, "acmeAndroid", isTcc);
        }
        return returnUrl;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();

        // Loads when opened from home or when the session was not cleared, as long as travelUrl is
        // non-empty. After a clear, both a session id and a URL are needed. For example, fromHome
        // false, sessionCleared true and sessionId "" call onSessionEnded.
        if (fromHome || !AppInfo.sessionCleared){
            if (!travelUrl.isEmpty()){
                loadTravelPage(travelUrl);
            }
        }
        else{
            if (!AppInfo.sessionId.isEmpty() && !travelUrl.isEmpty()) {
                loadTravelPage(travelUrl);
            }
            else{
                marketListener.onSessionEnded();
            }
        }
    }

}
