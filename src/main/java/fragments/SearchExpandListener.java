/*
 * Returns true from both callbacks, which lets the action view expand and collapse normally;
 * neither callback changes the fragment.
 */
package fragments;

import android.view.MenuItem;

import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;

/**
 * Keeps the search field open with the screen. Opening a result collapses it first
 * (MainActivity.onCommerceClick), so a collapse does not leave the screen: the search stays under
 * the result, and closing the result pops both back to the map.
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
        // Returning false here would keep the field from collapsing and would block the collapse
        // that opening a result performs first.
        return true;
    }
}
