/*
 * Hosts the home screen's swipeable tabs, a view pager with a tab strip whose pages come from
 * HomePagerAdapter. onCreate reads the tab titles, three URLs and the promotion lists from the
 * arguments, overrides the default titles from a key:title string, and builds the adapter once.
 * onCreateView binds the views and attaches that same adapter. On each page selection the handler
 * may refresh the adapter; on the first page it also reloads login flags from preferences and
 * enables swiping, and on any other page it disables swiping.
 */
package com.bs.ecommerce.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.Banner;
import com.bs.ecommerce.model.Product;
import com.bs.ecommerce.utils.custom_controls.LockableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pfcti.clubpromerica.R;

import java.util.HashMap;
import java.util.List;

import preferences.PreferenceStore;

import adapters.HomePagerAdapter;

import app.ui.BaseFragment;

import config.AppInfo;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeTabFragment extends BaseFragment {
    @BindView(R.id.vp_Home)
    public LockableViewPager vpHome;
    @BindView(R.id.tl_Home)
    public TabLayout tlHome;

    /**
     * Created once in onCreate and reused across view re-creation; it is built on the child
     * fragment manager, so the pages belong to this fragment.
     */
    public FragmentPagerAdapter pagerAdapter;
    public Unbinder unbinder;
    /**
     * Fetched in onCreateView, and onPageScrollStateChanged reads it, so page handling depends on
     * the view having been created.
     */
    public PreferenceStore preferences;
    public String tabsTitles;
    public String marketUrl;
    public String travelUrl;
    public String multiUrl;
    public List<Product> featuredPromotions;
    public List<Banner> bannerImages;

    public HomeTabFragment() {
        // Required empty public constructor
    }

    public void refreshAdapter() {
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These defaults from string resources are kept for any tab that tabsTitles does not name.
        String home_title = getString(R.string.im_home_tab_title);
        String travel_title = getString(R.string.im_travel_title);
        String market_title = getString(R.string.im_market_title);
        String multi_title = getString(R.string.im_multi_title);

        if (getArguments() != null) {
            // Missing string arguments become empty strings rather than null.
            tabsTitles = getArguments().getString("tabsTitles", "");
            marketUrl = getArguments().getString("urlMarket", "");
            travelUrl = getArguments().getString("urlTravel", "");
            multiUrl = getArguments().getString("urlMulti", "");
            featuredPromotions = getArguments().getParcelableArrayList("featuredPromotions");
            bannerImages = getArguments().getParcelableArrayList("bannerImages");
        }

        // Tab titles come as "Key:Title" pairs separated by commas
        if (!tabsTitles.isEmpty()) {
            // An entry without a colon is skipped, and a repeated key keeps its last title. Only
            // the first two colon-separated parts count, so "Home:Inicio,Travel:Viajes" gives Home
            // to "Inicio" and Travel to "Viajes", and "Market:" gives Market an empty title.
            HashMap<String, String> tabs = new HashMap<>();
            for (String tab : tabsTitles.split(",")) {
                if (!TextUtils.isEmpty(tab) && tab.contains(":")) {
                    // The -1 limit keeps trailing empty parts, so "Market:" splits into two parts
                    // and parts[1] is the empty title; the colon check above guarantees that parts
                    // has at least two entries.
                    String[] parts = tab.split(":", -1);
                    tabs.put(parts[0], parts[1]);
                }
            }
            // Only these four keys are used; any other key in the string is parsed but ignored.
            if (tabs.containsKey("Travel"))
                travel_title = tabs.get("Travel");
            if (tabs.containsKey("Market"))
                market_title = tabs.get("Market");
            if (tabs.containsKey("MultiStore"))
                multi_title = tabs.get("MultiStore");
            if (tabs.containsKey("Home"))
                home_title = tabs.get("Home");
        }

        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), home_title, market_title, travel_title, multi_title,
                marketUrl, travelUrl, multiUrl, featuredPromotions, bannerImages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = MyApplication.appComponent.preferencesProvider.get();
        // The same adapter instance is attached to each newly created pager.
        vpHome.setAdapter(pagerAdapter);
        tlHome.setupWithViewPager(vpHome);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The binding calls this method from onPageSelected with the selected page index, so state is
     * really a position, and every page after the first refreshes the adapter.
     */
    @OnPageChange(R.id.vp_Home)
    public void onPageScrollStateChanged(int state) {
        if (state > 0) refreshAdapter();
        // On the first page the login flags are reloaded from preferences only while redirectFlag
        // is empty. A flag of "1" is consumed (reset to empty) without reloading. Swiping is
        // allowed only on this page.
        if (vpHome.getCurrentItem() == 0) {
            if (AppInfo.redirectFlag.isEmpty()) {
                AppInfo.needTravelLogin = preferences.getBoolean("needTravelLogin", false);
                AppInfo.needMarketLogin = preferences.getBoolean("needMarketLogin", false);
            }
            if (AppInfo.redirectFlag.equals("1")) {
                AppInfo.redirectFlag = "";
            }
            vpHome.setEnableSwipe(true);
        } else vpHome.setEnableSwipe(false);
    }
}
