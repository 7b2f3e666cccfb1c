/*
 * Both calls take the button and an anchored flag; CountrySelectionListener and LoginListener
 * inherit them.
 */
package listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Anchors the floating buttons to the bottom menu or the advantage sheet, or hides them.
 */
public interface FabListener {
    void anchorFabToMenu(FloatingActionButton fab, boolean anchored);

    void anchorFabToAdvantages(FloatingActionButton fab, boolean anchored);
}
