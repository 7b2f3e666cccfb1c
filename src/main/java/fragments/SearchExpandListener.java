package fragments;

import android.view.MenuItem;

import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;

/**
 * The search field is the whole screen: collapsing it leaves the search.
 */
public class SearchExpandListener implements MenuItem.OnActionExpandListener {

    public final CloseCommerceSearchFragment fragment;

    public SearchExpandListener(CloseCommerceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // A collapse while the screen is already leaving must not go back a second time.
        if (fragment.isResumed()) {
            fragment.requireActivity().onBackPressed();
        }
        return true;
    }
}
