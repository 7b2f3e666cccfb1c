/*
 * Displays the web page whose URL arrives in the "urlTcc" argument inside a WebView with
 * JavaScript, DOM storage, databases and cookies enabled, and hands its navigation to an
 * AuthWebViewClient built with this fragment and the host listener. While the fragment is resumed,
 * updateMenuVisibility hides the activity's bottom navigation pieces, and onStop asks it to show
 * them again. Two preference flags, isTccEnabled and isBenefitsEnabled, decide what actually
 * changes. prefs is fetched in onCreateView, which runs before onResume and onStop in the fragment
 * lifecycle.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import preferences.PreferenceStore;

import app.ui.AuthWebViewClient;
import app.ui.BaseFragment;

public class TccFragment extends BaseFragment {

    //Binding
    public Unbinder unbinder;

    /**
     * Filled by TccFragment_ViewBinding when ButterKnife.bind runs and nulled on unbind, so it is
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.wv_tcc) public WebView wvTcc;
    @BindView(R.id.pb_wv_tcc) public ProgressBar pbWvTcc;

    //Other variables
    public PreferenceStore prefs;
    /**
     * Read from the arguments in onCreate, and loaded by onCreateView when it is non-empty.
     */
    public String tccUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tccUrl = getArguments().getString("urlTcc");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tcc, container, false);
        // Binding must come before wvTcc is used below, and the Unbinder is kept so onDestroyView
        // can release the views.
        unbinder = ButterKnife.bind(this, view);

        // Kept in a field because updateMenuVisibility reads the feature flags from it on every
        // resume and stop.
        prefs = MyApplication.appComponent.preferenceStoreProvider.get();

        listener.setToolbarTitle("");
        //Load the TCC page only when a URL was given
        if(!tccUrl.isEmpty()){
            String url = tccUrl;
                //TCC SETUP:
                wvTcc.getSettings().setJavaScriptEnabled(true);
                wvTcc.getSettings().setDatabaseEnabled(true);
                wvTcc.getSettings().setDomStorageEnabled(true);
                // CookieManager is process-wide, so this turns on cookie acceptance for every
                // WebView in the app, not just this one.
                CookieManager.getInstance().setAcceptCookie(true);

                //Custom WebViewClient
                wvTcc.setWebViewClient(new AuthWebViewClient(TccFragment.this, listener));

                //Load URL
                wvTcc.loadUrl(url);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls wvTcc and pbWvTcc. A second unbind call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMenuVisibility(false);
    }

    @Override
    public void onStop() {
        // The menu is restored before super.onStop while the fragment is still attached, because
        // requireActivity is needed for the lookups.
        updateMenuVisibility(true);
        super.onStop();
    }

    //MENU VISIBILITY METHODS

    //Shows or hides the bottom menu, its TCC button and the advantages button
    public final void updateMenuVisibility(boolean visible) {
        //Get references
        FloatingActionButton fab = requireActivity().findViewById(R.id.fab_tcc);
        BottomNavigationView botNav = requireActivity().findViewById(R.id.bn_menu);
        BottomAppBar bottomAppBar = requireActivity().findViewById(R.id.bab_menu);
        // Both flags default to false when absent. For example, with isTccEnabled false,
        // isBenefitsEnabled true and visible false, the advantages FAB, the third menu item and
        // fab_tcc are hidden, and the bottom nav and app bar become GONE.
        boolean isTccEnabled = prefs.getBoolean("isTccEnabled", false);
        boolean isBenefitsEnabled = prefs.getBoolean("isBenefitsEnabled", false);

        if (isTccEnabled || isBenefitsEnabled) {
            if(isBenefitsEnabled){
                setAdvantagesButtonVisible(visible);
            }
            if (visible) {
                botNav.setVisibility(View.VISIBLE);
                botNav.getMenu().getItem(2).setVisible(true);
                bottomAppBar.setVisibility(View.VISIBLE);
                fab.show();
            } else {
                botNav.getMenu().getItem(2).setVisible(false);
                fab.hide();
                botNav.setVisibility(View.GONE);
                bottomAppBar.setVisibility(View.GONE);
            }
        } else {
            // With neither feature enabled, visible is ignored: the third menu item, the
            // advantages button and fab_tcc are hidden, and the bottom nav and app bar keep their
            // current visibility.
            botNav.getMenu().getItem(2).setVisible(false);
            setAdvantagesButtonVisible(false);
            fab.hide();
        }
    }

    //Shows or hides the advantages FAB, anchoring it to the advantage menu only while visible
    public final void setAdvantagesButtonVisible(boolean visible) {
        FloatingActionButton advantagesFAB = requireActivity().findViewById(R.id.fab_advantages);
        // The cast requires the FAB's parent to be a CoordinatorLayout. The same params object is
        // edited and then set back so the new anchor takes effect.
        CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) advantagesFAB.getLayoutParams();

        if (visible) {
            //Anchor FAB to the advantage menu again
            fabParams.setAnchorId(R.id.fl_advantage_menu);
            advantagesFAB.setLayoutParams(fabParams);
            advantagesFAB.setVisibility(View.VISIBLE);
        } else {
            //Remove the anchor while hidden
            fabParams.setAnchorId(View.NO_ID);
            advantagesFAB.setLayoutParams(fabParams);
            advantagesFAB.setVisibility(View.GONE);
        }
    }
}
