/*
 * Watches the result bottom sheet and resets the fragment's commerce selection whenever the sheet
 * reaches the hidden state, whether it was swiped away or hidden from code.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CloseCommerceResultSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public CloseCommerceResultSheetCallback(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    /**
     * Only STATE_HIDDEN acts; the map-click listener also calls resetSelection right after hiding
     * the sheet, so the reset can run from both places.
     */
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // reset the selection if the bottom sheet is hidden
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            CloseCommerceResultFragment.resetSelection(closeCommerceResultFragment);
        }
    }

    /**
     * Slide progress needs no handling.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
