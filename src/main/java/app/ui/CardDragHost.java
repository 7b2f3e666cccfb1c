package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;

import listeners.DragHost;

/**
 * Starts dragging a card of the cards list through the list's touch helper.
 */
public class CardDragHost implements DragHost {

    public final CustomerCardsFragment fragment;

    public CardDragHost(CustomerCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        if (fragment.itemTouchHelper != null) {
            fragment.itemTouchHelper.startDrag(holder);
        }
    }
}
