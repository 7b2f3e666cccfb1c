/*
 * Stores the raw screen position of every touch on a card row into the adapter's touchX and
 * touchY, with the fraction dropped.
 */
package ui.adapters;

import android.view.MotionEvent;
import android.view.View;

public class CardTouchTracker implements View.OnTouchListener {
    public final CustomerCardsAdapter adapter;

    public CardTouchTracker(CustomerCardsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.adapter.touchX = (int) event.getRawX();
        this.adapter.touchY = (int) event.getRawY();
        // Returning false leaves the event unconsumed, so the row's click still fires.
        return false;
    }
}
