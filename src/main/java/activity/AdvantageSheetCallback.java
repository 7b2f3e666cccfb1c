/*
 * Keeps the activity's advantage menu chrome in step with its bottom sheet state. While the sheet
 * moves or rests half open, the menu frame turns white and its shadow shows. Fully expanded also
 * swaps the floating buttons, shows the main root and locks the sheet. Collapsed or hidden clears
 * the background, hides the shadow and hides the main root. Only state changes are handled; slide
 * offsets are ignored.
 */
package activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.bs.ecommerce.utils.custom_controls.LockableBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AdvantageSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseMainActivity activity;

    public AdvantageSheetCallback(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_DRAGGING: // 1
            case BottomSheetBehavior.STATE_SETTLING: // 2
            case BottomSheetBehavior.STATE_HALF_EXPANDED: // 6
                // A background that is not a ColorDrawable is left as is, and a color one is set
                // to white only if it differs, so repeated drag callbacks do not reset views that
                // are already in place.
                Drawable background = activity.flAdvantageMenu.getBackground();
                if (background instanceof ColorDrawable) {
                    int color = ((ColorDrawable) background).getColor();
                    if (color != Color.WHITE) {
                        activity.flAdvantageMenu.setBackgroundColor(Color.WHITE);
                    }
                }
                if (activity.advantageMenuShadow.getVisibility() != View.VISIBLE) {
                    activity.advantageMenuShadow.setVisibility(View.VISIBLE);
                }
                break;

            case BottomSheetBehavior.STATE_EXPANDED: // 3
                activity.advantageMenuShadow.setVisibility(View.VISIBLE);
                activity.flAdvantageMenu.setBackgroundColor(Color.WHITE);
                activity.fabAdvantages.show();
                activity.fabTcc.hide();
                activity.setMainRootVisible(true);
                // Only a LockableBottomSheetBehavior can be locked here; any other behavior is
                // left unchanged.
                if (activity.advantageSheet instanceof LockableBottomSheetBehavior) {
                    ((LockableBottomSheetBehavior) activity.advantageSheet).locked = true;
                }
                break;

            case BottomSheetBehavior.STATE_COLLAPSED: // 4
                activity.fabAdvantages.hide();
                activity.fabTcc.show();
                activity.flAdvantageMenu.setBackgroundColor(Color.TRANSPARENT);
                activity.advantageMenuShadow.setVisibility(View.GONE);
                activity.setMainRootVisible(false);
                break;

            // Hidden matches collapsed, except that fabTcc is not shown, so it keeps whatever
            // visibility it had.
            case BottomSheetBehavior.STATE_HIDDEN: // 5
                activity.flAdvantageMenu.setBackgroundColor(Color.TRANSPARENT);
                activity.advantageMenuShadow.setVisibility(View.GONE);
                activity.fabAdvantages.hide();
                activity.setMainRootVisible(false);
                break;
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
