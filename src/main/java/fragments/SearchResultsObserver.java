/*
 * Reacts to each search Resource: success and error both end the progress indicator, and only
 * success touches the results.
 */
package fragments;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bs.ecommerce.model.CommerceSearchResult;
import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;

import java.util.List;

import network.Resource;

/**
 * Shows each search answer and keeps it in the view model, so it survives view recreation.
 */
public class SearchResultsObserver implements Observer<Resource<List<CommerceSearchResult>>> {

    public final CloseCommerceSearchFragment fragment;

    public SearchResultsObserver(CloseCommerceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Resource<List<CommerceSearchResult>> resource) {
        // A null resource or a fragment without a listener skips the update entirely, so nothing
        // is saved either.
        if (resource == null || fragment.listener == null) return;

        // A LOADING status matches neither branch and changes nothing.
        if (resource.status == Resource.Status.SUCCESS) {
            fragment.listener.hideProgress();
            // Saved before the view check, so results that arrive while the view is gone are still
            // there when it returns.
            fragment.viewModel.saveLastSearchResults(resource.data);
            // The results views exist only while the fragment has its view.
            if (fragment.isViewReady && resource.data != null) {
                fragment.showResults(resource.data);
            }
        } else if (resource.status == Resource.Status.ERROR) {
            fragment.listener.hideProgress();
            fragment.listener.showErrorWithReload();
        }
    }
}
