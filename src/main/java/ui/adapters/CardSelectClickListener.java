/*
 * Opens the card form for a tapped card row. It passes the adapter's last recorded raw touch
 * coordinates, the row's CardInfo and its default-card flag to the adapter's listener. The call is
 * wrapped in the same Clicked analytics start and end as the other click listeners.
 */
package ui.adapters;

import android.view.View;

import com.bs.ecommerce.ui.adapter.view_holder.CustomerCardsViewHolder;

import app.timing.Analytics;

public class CardSelectClickListener implements View.OnClickListener {
    public final CustomerCardsViewHolder holder;
    public final CustomerCardsAdapter adapter;

    public CardSelectClickListener(CustomerCardsAdapter adapter, CustomerCardsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Analytics.trackClick(view);
        try {
            // A null listener skips the form but still ends the Clicked event. touchX and touchY
            // hold whatever CardTouchTracker last wrote for a touch on any card row.
            if (this.adapter.listener != null) {
                this.adapter.listener.openCardForm(
                        this.adapter.touchX, this.adapter.touchY,
                        this.holder.cardInfo, this.holder.cardInfo.isDefaultCard()
                );
            }
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        } catch (Throwable th) {
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            throw th;
        }
    }
}
