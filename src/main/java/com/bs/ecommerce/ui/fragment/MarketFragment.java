/*
 * Shows a market web page inside a WebView whose views ButterKnife binds in onCreateView and
 * releases in onDestroyView. onCreate reads the base address from the "marketUrl" argument. Every
 * onResume then configures the WebView, picks a session or no-session address through
 * buildMarketUrl from the global AppInfo state, and loads it. Pulling down the swipe-refresh
 * layout reloads the current page and records a timed analytics event. The host must implement
 * MarketListener, which onAttach checks before any view exists.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import app.timing.Analytics;

import app.ui.BaseFragment;
import app.ui.MarketWebViewClient;

import listeners.MarketListener;

import config.AppInfo;

public class MarketFragment extends BaseFragment {

    @BindView(R.id.wv_market)
    public WebView wvMarket;
    @BindView(R.id.pb_wv_market)
    public ProgressBar pbWvMarket;
    @BindView(R.id.srl_market)
    public SwipeRefreshLayout srlMarket;
    public MarketListener marketListener;
    public String marketUrl;
    public Unbinder unbinder;

    /**
     * Chooses between two string-resource templates depending on whether sessionId is empty. With
     * a session, the full template gets the base address, the session id, the fixed app label and
     * the language. With an empty id, the no-session template gets the same values without the
     * session. A null sessionId throws on length().
     */
    public final String buildMarketUrl(String marketUrl, String sessionId, String language) {
        String url = sessionId.length() != 0 ? String.format(getString(R.string.market_full_url), marketUrl, sessionId, "clubpromerica", language) :
                String.format(getString(R.string.market_nosession_url), marketUrl, "clubpromerica", language);
        return url;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throwing ClassCastException here makes a host without MarketListener fail as soon as it
        // attaches, not later on first use.
        if (context instanceof MarketListener)
            marketListener = (MarketListener) getActivity();
        else
            throw new ClassCastException(context.toString()
                    + String.format(" must implement %s", "TravelMarketListener"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key defaults to an empty string, which makes onResume skip all WebView
            // setup and loading.
            marketUrl = getArguments().getString("marketUrl", "");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the page is loaded again whenever the fragment returns to
        // the foreground. Each load picks up any change in AppInfo's session or language since the
        // last one.
        if (!marketUrl.isEmpty()) {
            String url = marketUrl;
            wvMarket.getSettings().setJavaScriptEnabled(true);
            wvMarket.getSettings().setDatabaseEnabled(true);
            wvMarket.getSettings().setDomStorageEnabled(true);

            // Third-party cookies are allowed for this WebView only, so pages it loads can keep
            // cookies set by other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(wvMarket, true);

            // The client gets this fragment and the listener inherited from BaseFragment. A new
            // client replaces the old one on every resume.
            wvMarket.setWebViewClient(new MarketWebViewClient(this, listener));

            // Without a session the web view state is wiped before loading the anonymous URL
            if (AppInfo.sessionCleared) {
                // When AppInfo.sessionCleared is set, this branch wins even if the session id is
                // empty, so cookies, form data and history are not cleared. buildMarketUrl then
                // picks its template from the id itself.
                url = buildMarketUrl(url, AppInfo.sessionId, AppInfo.getLanguage());
                wvMarket.loadUrl(url);
            } else if (AppInfo.sessionId.isEmpty()) {
                CookieManager.getInstance().removeAllCookies(null);
                wvMarket.clearFormData();
                wvMarket.clearHistory();
                url = buildMarketUrl(url, "", AppInfo.getLanguage());
                wvMarket.loadUrl(url);
            } else {
                url = buildMarketUrl(url, AppInfo.sessionId, AppInfo.getLanguage());
                wvMarket.loadUrl(url);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_market, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The title is set each time the view is created, through the listener inherited from
        // BaseFragment.
        listener.setToolbarTitle(getString(R.string.im_home_title));

        srlMarket.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The timer starts before the reload, and the finally block always ends the
                // SwipeToRefresh event, even if reload throws. WebView.reload only starts loading,
                // so the timed span does not cover the page load itself.
                Analytics.startTimer();
                try {
                    wvMarket.reload();
                } finally {
                    Analytics.endEvent(Analytics.AnalyticsEvent.SwipeToRefresh);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls wvMarket, pbWvMarket and srlMarket. onResume and the refresh listener
        // must not run again until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (marketListener != null) {
            marketListener = null;
        }
    }
}
