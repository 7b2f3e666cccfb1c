/*
 * Updates the toolbar whenever the fragment back stack changes. A pending reload is consumed once
 * and only hides the up arrow. Otherwise a non-empty stack shows the back arrow, and an empty one
 * restores the home state.
 */
package activity;

import androidx.fragment.app.FragmentManager;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.pfcti.clubpromerica.R;

import java.util.Objects;

public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseMainActivity activity;

    public BackStackListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Clearing the flag means only the first stack change after a reload skips the normal
        // toolbar handling.
        if (activity.reloadPending) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            activity.reloadPending = false;
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        } else {
            // Back at the root, the fourth bottom menu item (index 3) is enabled again.
            activity.bnMenu.getMenu().getItem(3).setEnabled(true);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            activity.toolbar.setNavigationIcon(null);
            activity.setToolbarTitleRes(R.string.im_home_title);
        }
    }
}
