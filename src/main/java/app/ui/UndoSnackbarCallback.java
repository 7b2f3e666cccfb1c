/*
 * Runs when the undo snackbar of the card list closes. The fragment holds the card waiting to be
 * deleted, and this callback reads it and resets the fragment's swipe and button state.
 */
package app.ui;

import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;
import com.google.android.material.snackbar.Snackbar;

import config.AppInfo;

/**
 * Ends a swipe delete. Unless Undo was tapped, the swiped card is deleted on the server and a card
 * that became first is made the default there. Either way swiping works again and, outside the
 * registration flow, the add button comes back while fewer than five cards are listed.
 */
public class UndoSnackbarCallback extends Snackbar.Callback {

    /**
     * The fragment whose pendingCard, userName, cards and fabAddCard are read here, and whose
     * swipeEnabled is set back to true.
     */
    public final CustomerCardsFragment fragment;

    /**
     * May be null, and then no default card is sent to the server.
     */
    public final CardInfo newDefault;

    public UndoSnackbarCallback(CustomerCardsFragment fragment, CardInfo newDefault) {
        this.fragment = fragment;
        this.newDefault = newDefault;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        // DISMISS_EVENT_ACTION means Undo was tapped. Any other way of closing, such as a timeout,
        // a swipe or a replacing snackbar, sends the delete. With no listener set, nothing reaches
        // the server.
        if (event != DISMISS_EVENT_ACTION && fragment.cardActionListener != null) {
            fragment.cardActionListener.deletePaymentMethod(new PaymentMethodRequest(
                    fragment.pendingCard.getId(),
                    AppInfo.getCountryCode(),
                    "clubpro",
                    fragment.userName,
                    AppInfo.isMobileRewardBalanceEnabled));
            if (newDefault != null) {
                fragment.setDefaultCardAtServer(newDefault);
            }
        }

        fragment.swipeEnabled = true;
        // With 4 cards listed the button shows, and with 5 it stays hidden. The null check keeps a
        // missing button from throwing.
        if (!fragment.fromRegister && fragment.fabAddCard != null && fragment.cards.size() < 5) {
            fragment.fabAddCard.show();
        }
    }
}
