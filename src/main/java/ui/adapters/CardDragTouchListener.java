package ui.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.bs.ecommerce.ui.adapter.view_holder.CustomerCardsViewHolder;
import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;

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
        // dragCallback must be an androidx.core.view.a_2 whose a is a CustomerCardsFragment, or
        // these casts throw. Returns false so the touch is not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DragHost dragHost = this.adapter.dragCallback;
            ((CustomerCardsFragment) ((androidx.core.view.a_2) dragHost).a).itemTouchHelper.startDrag(this.holder);
        }
        return false;
    }
}
