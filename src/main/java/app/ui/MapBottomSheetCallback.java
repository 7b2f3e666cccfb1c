/*
 * Bottom-sheet callback for the map fragment that clears its selection through clearSelection when
 * the sheet becomes hidden; other states and sliding do nothing.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MapBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final CloseCommerceMapFragment fragment;

    public MapBottomSheetCallback(CloseCommerceMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only STATE_HIDDEN acts, so collapsing the sheet keeps the selection.
        if (BottomSheetBehavior.STATE_HIDDEN == newState)
            CloseCommerceMapFragment.clearSelection(fragment);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // no op
    }
}
