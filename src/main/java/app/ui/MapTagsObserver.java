/*
 * LiveData observer that casts each emitted value to a List of tags and hands it to the map
 * fragment's view model to filter commerces.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;

import java.util.List;

public final class MapTagsObserver implements Observer {
    public final CloseCommerceMapFragment fragment;

    @Override
    public final void onChanged(Object o) {
        List tags = (List) o;
        fragment.viewModel.filterCommercesByTags(tags);
    }

    public MapTagsObserver(CloseCommerceMapFragment fragment) {
        this.fragment = fragment;
    }
}
