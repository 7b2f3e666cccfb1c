/*
 * Hosts a store web page in a WebView, building its address from the "multiUrl" argument,
 * AppInfo's session state and a customer id saved in preferences. onCreateView binds the views,
 * fetches PreferenceStore from the application component and rewrites multiUrl to carry sessionid,
 * storeid, customerid and fromMobile query values. onResume then configures the WebView and loads
 * that URL. Once a session exists, it instead loads a URL rebuilt by buildStoreUrl from
 * AppInfo.pendingStoreUrl. Because preferences is set only in onCreateView, buildStoreUrl depends
 * on that having run first.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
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

import com.bs.ecommerce.MyApplication;
import com.huawei.agconnect.apms.instrument.FragmentInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.pfcti.clubpromerica.R;

import config.AppInfo;

import preferences.PreferenceStore;

import app.timing.Analytics;

import app.ui.BaseFragment;
import app.ui.MultiStoreWebViewClient;

import listeners.MarketListener;

import di.AppComponent;

@Instrumented
public class MultiStoreFragment extends BaseFragment {

    @BindView(R.id.wv_multi)
    public WebView wvMulti;
    @BindView(R.id.pb_wv_multi)
    public ProgressBar pbWvMulti;
    @BindView(R.id.srl_multi)
    public SwipeRefreshLayout srlMulti;
    public MarketListener marketListener;
    public String multiUrl;
    public String storeId;
    public PreferenceStore preferences;
    public final static int defaultFlag = 0;
    public Unbinder unbinder;

    /**
     * Rebuilds a store link from its scheme, authority and first two path segments only, dropping
     * any other path or query, then appends the four query parameters. storeid is copied from the
     * link, defaulting to "0", and is also kept in the storeId field. For example, a link with
     * path /a/b and storeid=7 becomes /a/b plus the login suffix, with storeid=7. A second segment
     * that already contains the suffix is kept as is. The link needs at least two path segments,
     * or get(1) throws.
     */
    public final String buildStoreUrl(Uri uri) {
        String customerId = preferences.sharedPreferences.getString("customerId", null);
        Uri.Builder builder = new Uri.Builder();

        storeId = uri.getQueryParameter("storeid") != null ? uri.getQueryParameter("storeid") : "0";

        // Appends the login suffix to the second path segment when it is missing
        if (!uri.getPathSegments().get(1).contains(getString(R.string.multi_store_login_suffix)))
            builder.scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .appendPath(uri.getPathSegments().get(0))
                    .appendPath(uri.getPathSegments().get(1) + getString(R.string.multi_store_login_suffix))
                    .appendQueryParameter("sessionid", AppInfo.sessionId)
                    .appendQueryParameter("storeid", storeId)
                    .appendQueryParameter("customerid", customerId)
                    .appendQueryParameter("fromMobile", Boolean.TRUE.toString());
        else
            builder.scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .appendPath(uri.getPathSegments().get(0))
                    .appendPath(uri.getPathSegments().get(1))
                    .appendQueryParameter("sessionid", AppInfo.sessionId)
                    .appendQueryParameter("storeid", storeId)
                    .appendQueryParameter("customerid", customerId)
                    .appendQueryParameter("fromMobile", Boolean.TRUE.toString());

        return builder.build().toString();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host is taken from context and must implement MarketListener; otherwise attaching
        // throws ClassCastException.
        if (context instanceof MarketListener)
            marketListener = (MarketListener) context;
        else
            throw new ClassCastException(context.toString()
                    + " must implement TravelMarketListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            multiUrl = getArguments().getString("multiUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentInstrumentation.onCreateViewFragmentBegin(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.MultiStoreFragment");

        final View view = inflater.inflate(R.layout.fragment_multi_store, container, false);

        unbinder = ButterKnife.bind(this, view);

        // PreferenceStore is obtained here, during view creation. The customer id lookups below
        // and in buildStoreUrl only work after this point.
        AppComponent appComp = MyApplication.appComponent;
        preferences = appComp.preferenceStoreProvider.get();

        listener.setToolbarTitle(getString(R.string.im_home_title));

        srlMulti.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Analytics.startTimer();
                try {
                    wvMulti.reload();
                } finally {
                    Analytics.endEvent(Analytics.AnalyticsEvent.SwipeToRefresh);
                }
            }
        });

        String customerId;
        String sessionId;

        // Without a session, both ids become the literal "0", matching the placeholders that the
        // replace branch below looks for.
        if (!AppInfo.sessionId.isEmpty()) {
            sessionId = AppInfo.sessionId;
            customerId = preferences.sharedPreferences.getString("customerId", null);
        } else {
            sessionId = "0";
            customerId = "0";
        }

        // storeId is still null here unless buildStoreUrl ran during an earlier resume, so a fresh
        // fragment starts with store "0".
        if (storeId == null) {
            storeId = "0";
        }

        // Adds the session query parameters, or fills in placeholder values already present
        if (!multiUrl.contains("sessionid")) {
            // Example without a session: a base path P becomes
            // P?sessionid=0&storeid=0&customerid=0&fromMobile=true.
            StringBuilder sb = new StringBuilder();
            sb.append(multiUrl).append("?");
            sb.append("sessionid").append("=").append(sessionId).append("&");
            sb.append("storeid").append("=").append(storeId).append("&");
            sb.append("customerid").append("=").append(customerId).append("&");
            sb.append("fromMobile").append("=").append(Boolean.TRUE.toString());

            multiUrl = sb.toString();
        } else {
            // With a session, only the placeholder values are swapped: sessionid=0& becomes
            // sessionid=<session id>&, and storeid=0 and customerid=0 are replaced the same way.
            if (!AppInfo.sessionId.isEmpty()) {
                multiUrl = multiUrl
                        .replace("sessionid=0&", "sessionid=" + sessionId + "&")
                        .replace("storeid=0", "storeid=" + storeId)
                        .replace("customerid=0", "customerid=" + customerId);
            } else {
                // Without a session, everything from the first "?" to the end is replaced by a
                // fresh query of zeros, dropping any ids written by an earlier pass.
                String tempString = multiUrl;
                int pos = tempString.indexOf("?");
                tempString = tempString.substring(pos);

                StringBuilder sb = new StringBuilder();
                sb.append("?").append("sessionid").append("=").append(sessionId).append("&");
                sb.append("storeid").append("=").append(storeId).append("&");
                sb.append("customerid").append("=").append(customerId).append("&");
                sb.append("fromMobile").append("=").append(Boolean.TRUE.toString());

                multiUrl = multiUrl.replace(tempString, sb.toString());
            }
        }
        FragmentInstrumentation.onCreateViewFragmentEnd(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.MultiStoreFragment");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls wvMulti, pbWvMulti and srlMulti. The refresh listener and onResume use
        // them, so they must not run until a new view is bound.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (marketListener != null) {
            marketListener = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        FragmentInstrumentation.onResumeFragmentBegin(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.MultiStoreFragment");
        super.onResume();

        // This runs on every resume, so the page is loaded again whenever the fragment returns to
        // the foreground.
        if (!multiUrl.isEmpty()) {
            String url = multiUrl;
            wvMulti.getSettings().setJavaScriptEnabled(true);
            wvMulti.getSettings().setDatabaseEnabled(true);
            wvMulti.getSettings().setDomStorageEnabled(true);

            // setAcceptCookie applies to the whole app's WebViews, while third-party cookies are
            // allowed for this WebView only.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(wvMulti, true);

            // A pending store link is used only once a session exists, and it is cleared as soon
            // as it is consumed, so a later resume falls back to multiUrl. Without a session, the
            // link stays pending for a later resume.
            if (!AppInfo.pendingStoreUrl.isEmpty()) {
                if (!AppInfo.sessionId.isEmpty()) {
                    Uri uri = Uri.parse(AppInfo.pendingStoreUrl);
                    AppInfo.pendingStoreUrl = "";
                    url = buildStoreUrl(uri);
                }
            }

            wvMulti.setWebViewClient(new MultiStoreWebViewClient(this));

            // A URL rebuilt from a pending store link is loaded as is while a session exists
            String parsedUrl = AppInfo.sessionId.isEmpty() || url.equals(multiUrl) ?
                    String.format(getString(R.string.multi_store_url), url) : url;
            // In every other case, the URL is inserted into the multi_store_url template. The
            // whole result is lower-cased before loading, which also lower-cases query values such
            // as the session and customer ids and the fromMobile name.
            wvMulti.loadUrl(parsedUrl.toLowerCase());
        }
        FragmentInstrumentation.onResumeFragmentEnd(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.MultiStoreFragment");
    }

    @Override
    public void onStart() {
        // Only wraps the default onStart in begin/end instrumentation calls.
        FragmentInstrumentation.onStartFragmentBegin(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.MultiStoreFragment");
        super.onStart();
        FragmentInstrumentation.onStartFragmentEnd(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.MultiStoreFragment");
    }
}
