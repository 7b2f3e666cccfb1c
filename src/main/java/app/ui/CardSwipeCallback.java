/*
 * Handles swipes and drags for the customer cards list, working directly on
 * CustomerCardsFragment's fields. A left swipe moves the card into the fragment's pending slot,
 * makes the next card default when the first one goes, and shows an undo snackbar. Any other
 * swipe, and each drag move, goes through moveCardAndSetDefault. onChildDraw paints an archive
 * background and icon on the left for a rightward swipe and a delete pair on the right for a
 * leftward one. fragment.swipeEnabled gates swiping and is cleared on each handled left swipe.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;
import com.google.android.material.snackbar.Snackbar;
import com.pfcti.clubpromerica.R;

public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final CustomerCardsFragment fragment;

    public CardSwipeCallback(CustomerCardsFragment fragment, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.fragment = fragment;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The flag is read on each gesture, so clearing it in onSwiped blocks further swipes until
        // the fragment sets it again.
        return fragment.swipeEnabled;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        // The icon is centred vertically and set in from the edge by the same gap; a 100 px row
        // with a 24 px icon gives 38 px.
        int deleteIconRightMargin = (itemView.getHeight() - fragment.deleteIcon.getIntrinsicHeight()) / 2;
        int deleteIconLeftMargin = (itemView.getHeight() - fragment.deleteIcon.getIntrinsicHeight()) / 2;
        int deleteIconTop = itemView.getTop() + (itemView.getHeight() - fragment.deleteIcon.getIntrinsicHeight()) / 2;
        int deleteIconBottom = deleteIconTop + fragment.deleteIcon.getIntrinsicHeight();
        int archiveIconLeftMargin = (itemView.getHeight() - fragment.archiveIcon.getIntrinsicHeight()) / 2;
        int archiveIconTop = itemView.getTop() + (itemView.getHeight() - fragment.archiveIcon.getIntrinsicHeight()) / 2;
        int archiveIconBottom = archiveIconTop + fragment.archiveIcon.getIntrinsicHeight();

        if (dX > 0) {
            int archiveIconLeft = itemView.getLeft() + archiveIconLeftMargin;
            int archiveIconRight = itemView.getLeft() + archiveIconLeftMargin + fragment.archiveIcon.getIntrinsicWidth();
            fragment.archiveIcon.setBounds(archiveIconLeft, archiveIconTop, archiveIconRight, archiveIconBottom);
            // The background follows the finger 20 px past dX and is inset 8 px at top and bottom.
            fragment.archiveBackground.setBounds(itemView.getLeft(), itemView.getTop() + 8, itemView.getLeft() + ((int) dX) + 20, itemView.getBottom() - 8);
        } else if (dX < 0) {
            int deleteIconLeft = itemView.getRight() - deleteIconRightMargin - fragment.deleteIcon.getIntrinsicWidth();
            int deleteIconRight = itemView.getRight() - deleteIconLeftMargin;
            fragment.deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            fragment.deleteBackground.setBounds(itemView.getRight() + ((int) dX) - 20, itemView.getTop() + 8, itemView.getRight(), itemView.getBottom() - 8);
        } else {
            // With no offset both backgrounds shrink to nothing, while the icons keep their last
            // bounds.
            fragment.deleteBackground.setBounds(0, 0, 0, 0);
            fragment.archiveBackground.setBounds(0, 0, 0, 0);
        }

        fragment.deleteBackground.draw(c);
        fragment.deleteIcon.draw(c);
        fragment.archiveBackground.draw(c);
        fragment.archiveIcon.draw(c);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        CustomerCardsFragment.moveCardAndSetDefault(fragment, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was made.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

        if (swipeDir == ItemTouchHelper.LEFT) {
            CardInfo newDefault = null;
            int swipedPosition = viewHolder.getAdapterPosition();
            // A left swipe while swiping is already off does nothing.
            if (fragment.swipeEnabled) {
                fragment.swipeEnabled = false;
                if (!fragment.fromRegister)
                    fragment.fabAddCard.hide();

                // removing the first card makes the next one the default
                if (swipedPosition == 0 && fragment.cards.size() > 1) {
                    newDefault = fragment.cards.get(swipedPosition + 1);
                    newDefault.setDefaultCard(true);
                    fragment.cardAdapter.notifyItemChanged(swipedPosition + 1);
                }

                // The removed card and its position are saved on the fragment for the snackbar's
                // undo action. The callback also gets newDefault, which stays null unless the
                // first of several cards was swiped.
                fragment.pendingCard = fragment.cards.get(swipedPosition);
                fragment.insertPosition = swipedPosition;
                fragment.cards.remove(swipedPosition);
                fragment.cardAdapter.notifyItemRemoved(swipedPosition);

                // The message fills the format with "****" and the last four digits; the snackbar
                // shows on clCardsStart when fromRegister is set and on clCards otherwise.
                Snackbar snackbar = Snackbar.make(fragment.fromRegister ? fragment.clCardsStart : fragment.clCards, String.format(fragment.getString(R.string.card_delete_label), "****", fragment.pendingCard.getLast4digits()), Snackbar.LENGTH_LONG);
                snackbar.addCallback(new UndoSnackbarCallback(fragment, newDefault));
                snackbar.setAction(fragment.getString(R.string.card_delete_undo_label), view -> CustomerCardsFragment.onInsertPendingCardClick(fragment, view));
                snackbar.show();

                // Shows the empty-list text once the last card is gone.
                if (fragment.cards.isEmpty()) {
                    fragment.cardList.setVisibility(View.GONE);
                    fragment.tvEmptyCardList.setVisibility(View.VISIBLE);
                } else {
                    fragment.cardList.setVisibility(View.VISIBLE);
                    fragment.tvEmptyCardList.setVisibility(View.GONE);
                }
            }
        } else
            CustomerCardsFragment.moveCardAndSetDefault(fragment, viewHolder.getAdapterPosition(), 0);
    }
}
