/*
 * Pager adapter for the four home tabs. It keeps the four titles, the three tab URLs and the home
 * lists, and builds each page's fragment from them when the pager asks. getCount, getPageTitle and
 * getItem all index the same positions 0 to 3, so the titles array and the switch must stay in
 * step.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bs.ecommerce.model.Banner;
import com.bs.ecommerce.model.Product;
import com.bs.ecommerce.ui.fragment.HomeFragment;

import java.util.List;

import app.ui.MarketTabFragment;
import app.ui.MultiStoreTabFragment;
import app.ui.TravelTabFragment;

/**
 * The home tabs, in order: Home, Market, Travel, MultiStore.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * The order here is the tab order. getCount is this array's length, and getPageTitle reads it
     * by position.
     */
    public final String[] titles;
    public final String marketUrl;
    public final String travelUrl;
    public final String multiUrl;
    public final List<Product> featuredPromotions;
    public final List<Banner> bannerImages;

    public HomePagerAdapter(FragmentManager fragmentManager, String homeTitle, String marketTitle, String travelTitle,
                            String multiTitle, String marketUrl, String travelUrl, String multiUrl,
                            List<Product> featuredPromotions, List<Banner> bannerImages) {
        // With this behavior only the visible page's fragment is resumed, and pages off screen are
        // held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = new String[]{homeTitle, marketTitle, travelTitle, multiTitle};
        this.marketUrl = marketUrl;
        this.travelUrl = travelUrl;
        this.multiUrl = multiUrl;
        // HomeFragment.newInstance copies both lists, so neither may be null.
        this.featuredPromotions = featuredPromotions;
        this.bannerImages = bannerImages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                // Each web tab gets its own URL. The fragment is created only when the pager has
                // no fragment stored for that position.
                return MarketTabFragment.newInstance(marketUrl);
            case 2:
                return TravelTabFragment.newInstance(travelUrl);
            case 3:
                return MultiStoreTabFragment.newInstance(multiUrl);
            default:
                // Position 0, and any position not listed above, gives the home page.
                return HomeFragment.newInstance(featuredPromotions, bannerImages);
        }
    }

    /**
     * Every page is reported as changed, so a refresh rebuilds the pages' views and the tab hosts
     * check the session again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The count is always 4, because the array is built from four titles.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
