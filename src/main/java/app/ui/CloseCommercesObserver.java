/*
 * LiveData observer for the close-commerce list. On success it replaces the fragment's commerce
 * list and draws it if the active map, Google or Huawei, exists. Otherwise it only stops the
 * progress indicator. On error it hides progress and offers a reload.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;

import java.util.List;

import network.Resource;

/**
 * Keeps the loaded commerces on the fragment and draws them once the active map is ready.
 */
public class CloseCommercesObserver implements Observer<Resource<List<Commerce>>> {

    public final CloseCommerceMapFragment fragment;

    public CloseCommercesObserver(CloseCommerceMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Resource<List<Commerce>> resource) {
        // A null update is ignored. Loading and any other status not handled below also change
        // nothing.
        if (resource == null) return;

        if (resource.status == Resource.Status.SUCCESS) {
            // The flag is set even when data is null, so an empty success still counts as loaded.
            fragment.commercesLoaded = true;
            // Clearing before adding makes a repeated success replace the list rather than append
            // to it. For example, 5 then 3 results leave 3.
            fragment.commerces.clear();
            if (resource.data != null) {
                fragment.commerces.addAll(resource.data);
            }
            // Before the map is ready the list is only kept; the ready callback draws it.
            if (fragment.useHuaweiMaps ? fragment.huaweiMap != null : fragment.googleMap != null) {
                fragment.showCommerces(fragment.commerces);
            } else if (fragment.listener != null) {
                // Progress is hidden here because drawing is deferred until the map's ready
                // callback.
                fragment.listener.hideProgress();
            }
        } else if (resource.status == Resource.Status.ERROR && fragment.listener != null) {
            // With no listener attached, an error is dropped silently.
            fragment.listener.hideProgress();
            fragment.listener.showErrorWithReload();
        }
    }
}
