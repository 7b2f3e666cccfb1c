package ui.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.bs.ecommerce.ui.adapter.view_holder.CustomerCardsViewHolder;

import listeners.DragHost;

public class CardDragTouchListener implements View.OnTouchListener {
    public final CustomerCardsViewHolder holder;
    public final CustomerCardsAdapter adapter;

    public CardDragTouchListener(CustomerCardsAdapter adapter, CustomerCardsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press hands the row to the drag host, which starts the drag. Returns false so the touch
        // is not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DragHost dragHost = this.adapter.dragCallback;
            dragHost.startDrag(this.holder);
        }
        return false;
    }
}
