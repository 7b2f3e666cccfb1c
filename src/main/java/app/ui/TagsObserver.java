/*
 * LiveData observer that drives the tags fragment from a Resource. On success it builds a
 * TagsAdapter on the returned list and installs it; loading shows the spinner; any other status
 * shows an error with reload; null is ignored.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bs.ecommerce.ui.fragment.CloseCommerceTagsFragment;

import java.util.List;

import adapters.TagsAdapter;
import network.Resource;

public class TagsObserver implements Observer<Resource> {

    public final CloseCommerceTagsFragment fragment;

    public TagsObserver(CloseCommerceTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Resource resource) {

        if (resource != null) {
            if (resource.status == Resource.Status.SUCCESS) {
                TagsAdapter tagsAdapter = new TagsAdapter(fragment.getContext(), (List) resource.data, fragment.closeCommercesListener);
                fragment.rvTags.setAdapter(tagsAdapter);
                // The state is restored after setAdapter, so the saved scroll position applies to
                // the new adapter's items; it is skipped when nothing was saved or no layout
                // manager is set.
                if (fragment.listState != null  && fragment.rvTags.getLayoutManager() != null)
                    fragment.rvTags.getLayoutManager().onRestoreInstanceState(fragment.listState);
                fragment.listener.hideLoading();
            } else if (resource.status == Resource.Status.LOADING)
                fragment.listener.showLoading();
            else
                fragment.listener.showErrorWithReload();
        }
    }
}
