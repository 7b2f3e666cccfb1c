/*
 * Feeds every text change to the fragment's search method; submitting adds nothing beyond that.
 */
package fragments;

import androidx.appcompat.widget.SearchView;

import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;

/**
 * Searches as the user types; the fragment decides whether the text is long enough.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final CloseCommerceSearchFragment fragment;

    public SearchQueryListener(CloseCommerceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // false lets SearchView run its default submit action, since the search already ran on
        // each keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.search(newText);
        return true;
    }
}
