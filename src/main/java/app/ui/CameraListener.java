/*
 * Google map camera callback, and the shared rule for every map screen: on any camera movement,
 * the bottom sheet of the fragment it holds goes to collapsed. The static helper is also called by
 * other listeners, so changing it changes them all.
 */
package app.ui;

import android.view.View;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.maps.GoogleMap;

/**
 * Collapses the result sheet whenever the Google map camera moves.
 */
public class CameraListener implements GoogleMap.OnCameraMoveListener {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public CameraListener(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public void onCameraMove() {
        // The sheet behavior is read from the fragment on every move, so it must exist before the
        // first camera event.
        collapseSheet(closeCommerceResultFragment.bottomSheetBehavior);
    }

    /**
     * What every map screen does when its camera moves. A sheet that is settling is left alone so its
     * animation is not cut short. Hidden or collapsed sheets stay as they are.
     */
    public static void collapseSheet(BottomSheetBehavior<View> sheet) {
        int sheetState = sheet.getState();
        // Only expanded, half-expanded and dragging sheets reach this line and are collapsed. A
        // collapsed, settling or hidden sheet is left as it is.
        if (BottomSheetBehavior.STATE_COLLAPSED != sheetState && BottomSheetBehavior.STATE_SETTLING != sheetState && BottomSheetBehavior.STATE_HIDDEN != sheetState) {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
