/*
 * Shows the user's payment cards in one of two layouts, a plain list or a registration start
 * screen chosen by the fromRegister argument, and passes every server action to the host activity
 * through CardActionListener. onCreate reads the arguments, and onCreateView inflates the layout,
 * binds the views and asks the host to load the cards. cards, cardAdapter, pendingCard and
 * insertPosition are never assigned in this class and must be set from outside before the list
 * methods run. Touch coordinates from the add buttons feed the card form, and
 * moveCardAndSetDefault keeps the default flag on whichever card ends up first. insertPendingCard
 * adds a card and switches the add controls once there are five cards.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.huawei.agconnect.apms.instrument.FragmentInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.pfcti.clubpromerica.R;

import java.util.List;

import ui.adapters.CustomerCardsAdapter;
import config.AppInfo;
import app.ui.BaseFragment;
import listeners.CardActionListener;
import app.timing.Analytics;

@Instrumented
public class CustomerCardsFragment extends BaseFragment {


    /**
     * Index of the default card in cards; moves and insertions keep the default flag on this slot.
     */
    public static final int DEFAULT_INDEX = 0;
    @Nullable
    @BindView(R.id.cl_cards)
    public CoordinatorLayout clCards;
    @Nullable
    @BindView(R.id.rv_card_list)
    public RecyclerView cardList;
    @Nullable
    @BindView(R.id.fab_add_Card)
    public FloatingActionButton fabAddCard;
    @Nullable
    @BindView(R.id.tv_empty_card_list)
    public TextView tvEmptyCardList;
    @Nullable
    @BindView(R.id.cl_cards_start)
    public ConstraintLayout clCardsStart;
    @Nullable
    @BindView(R.id.fab_add_Card_start)
    public Button fabAddCardStart;
    @Nullable
    @BindView(R.id.tv_skip_add_card_start)
    public TextView tvSkip;
    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    public CardActionListener cardActionListener;
    /**
     * Raw screen coordinates of the last touch on either add button, handed to openCardForm.
     */
    public int touchX;
    public int touchY;
    public List<CardInfo> cards;
    /**
     * Card and target index read by insertPendingCard; neither is set by this class.
     */
    public CardInfo pendingCard;
    public int insertPosition;
    public CustomerCardsAdapter cardAdapter;
    /**
     * True selects the registration start layout with its Continue and Skip controls instead of
     * the list with a floating add button.
     */
    public boolean fromRegister;
    public ItemTouchHelper itemTouchHelper;
    public Drawable deleteIcon;
    public Drawable archiveIcon;
    public ColorDrawable deleteBackground;
    public ColorDrawable archiveBackground;
    public String userName;
    public Unbinder unbinder;
    public boolean swipeEnabled = true;


    public CustomerCardsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement CardActionListener, otherwise attaching fails with
        // ClassCastException.
        if (context instanceof CardActionListener) {
            this.cardActionListener = (CardActionListener) context;
        } else {
            throw new ClassCastException(context + " must implement CustomerCardsFragmentListener");
        }
        this.listener.setToolbarTitle(getString(R.string.payment_methods));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userName stays null and fromRegister stays false, which gives the
        // plain list layout.
        if (getArguments() != null) {
            userName = getArguments().getString("userName");
            fromRegister = getArguments().getBoolean("fromRegister");
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentInstrumentation.onCreateViewFragmentBegin(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.CustomerCardsFragment");
        View view;
        if (fromRegister) {
            view = inflater.inflate(R.layout.fragment_customercards_list_start, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_customercards_list, container, false);
        }
        // Views must be bound before anything touches them; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Requests the user's cards with id 0, the country code and the reward balance flag; the
        // result arrives through the host.
        cardActionListener.loadCards(new PaymentMethodRequest(
                0,
                AppInfo.getCountryCode(),
                "clubpro",
                this.userName,
                AppInfo.isMobileRewardBalanceEnabled)
        );

        String title = getString(R.string.card_title_fragment);
        if (this.listener != null) {
            this.listener.setToolbarTitle(title);
        }

        FragmentInstrumentation.onCreateViewFragmentEnd(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.CustomerCardsFragment");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the toolbar title before unbinding; a second unbind would throw
        // IllegalStateException from the binding class.
        String title = getString(R.string.more_frag_title);
        if (this.listener != null) {
            this.listener.setToolbarTitle(title);
        }
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.cardActionListener = null;
    }

    @Optional
    @OnTouch(R.id.fab_add_Card)
    public boolean onTouchfabAddCard(MotionEvent event) {
        // Returns false so the touch is not consumed and the click handler still fires after the
        // coordinates are saved.
        this.touchX = (int) event.getRawX();
        this.touchY = (int) event.getRawY();
        return false;
    }

    @Optional
    @OnClick(R.id.fab_add_Card)
    public void fabAddCardClick() {
        submitPendingCard();
    }

    @Optional
    @OnClick(R.id.fab_add_Card_start)
    public void fabAddCardStartClick() {
        // At five cards insertPendingCard hides tvSkip and relabels this button Continue, so a
        // hidden skip link means the button ends the flow. Otherwise the button opens the add-card
        // form.
        if (tvSkip.getVisibility() != View.VISIBLE) {
            cardActionListener.skip();
        } else {
            submitPendingCard();
        }
    }

    @Optional
    @OnClick(R.id.tv_skip_add_card_start)
    public void skipClick() {
        cardActionListener.skip();
    }

    public void submitPendingCard() {
        try {
            if (cardActionListener != null) {
                // The last argument is true only for an empty list, e.g. 0 cards gives true and 1
                // gives false. Any exception thrown here is shown as a long toast with its
                // message.
                cardActionListener.openCardForm(touchX, touchY, null, 0 >= this.cards.size());
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static click entry that records the click and ends the click event in finally, even when
     * insertPendingCard throws.
     */
    public static void onInsertPendingCardClick(CustomerCardsFragment fragment, View view) {
        Analytics.trackClick(view);
        try {
            fragment.insertPendingCard();
        } finally {
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        }
    }

    /** Tells the server that card is now the default payment method. */
    public void setDefaultCardAtServer(CardInfo card) {
        cardActionListener.setDefaultPaymentMethod(new PaymentMethodRequest(
                card.getId(),
                AppInfo.getCountryCode(),
                "clubpro",
                userName,
                AppInfo.isMobileRewardBalanceEnabled));
    }

    // Moves a card to a new position; a card moved to the top becomes the default card.
    public static void moveCardAndSetDefault(CustomerCardsFragment fragment, int from, int to) {
        CardInfo card = fragment.cards.get(from);
        // Notified positions are the ones before the move. For example, moving from 2 to 0 flags
        // card 2 as default and clears card 0. It then tells the server about card 2 and shows its
        // last four digits, and the remove and add below put it first.
        if (to == 0) {
            CardInfo other = fragment.cards.get(to);
            card.setDefaultCard(true);
            other.setDefaultCard(false);
            fragment.cardAdapter.notifyItemChanged(to);
            fragment.cardAdapter.notifyItemChanged(from);
            if (from != to) {
                fragment.setDefaultCardAtServer(card);
                fragment.showSetDefaultMessage(card.getLast4digits());
            }
        }
        // Moving the first card away hands the default flag to the card that becomes first, and
        // tells the server.
        if (from == 0) {
            // Picks the card that becomes first after the move. From 0 to 3, index 1 becomes
            // default, and once index 0 is removed it shifts into slot 0.
            int next = to == 0 ? 0 : 1;
            CardInfo other = fragment.cards.get(next);
            card.setDefaultCard(false);
            other.setDefaultCard(true);
            fragment.cardAdapter.notifyItemChanged(next);
            fragment.cardAdapter.notifyItemChanged(from);
            if (from != to) {
                fragment.setDefaultCardAtServer(other);
            }
        }
        // Removing before adding keeps indexes right in both directions: from 1 to 4 in five cards
        // removes index 1, then inserts at 4 in the four-card list, so the card ends last.
        fragment.cards.remove(from);
        fragment.cards.add(to, card);
        fragment.cardAdapter.notifyItemMoved(from, to);
    }

    private void insertPendingCard() {
        // A card inserted at the top takes the default slot, so the current first card loses its
        // flag; with an empty list there is nothing to clear.
        if (insertPosition == DEFAULT_INDEX && cards.size() > 0) {
            cards.get(DEFAULT_INDEX).setDefaultCard(false);
            cardAdapter.notifyItemChanged(DEFAULT_INDEX);
        }
        this.cards.add(insertPosition, pendingCard);
        cardAdapter.notifyItemInserted(insertPosition);

        // The first insertion swaps the empty-list text for the list.
        if (cardList.getVisibility() == View.GONE) {
            cardList.setVisibility(View.VISIBLE);
            tvEmptyCardList.setVisibility(View.GONE);
        }
        // At five or more cards the register layout turns its button into Continue and hides Skip,
        // and the list layout hides its add button. Below five both controls are restored.
        if (cards.size() >= 5) {
            if (fromRegister) {
                fabAddCardStart.setText(R.string.continue_text);
                tvSkip.setVisibility(View.INVISIBLE);
            } else {
                fabAddCard.hide();
            }

        } else {
            if (fromRegister) {
                fabAddCardStart.setText(R.string.add_another_card);
                tvSkip.setVisibility(View.VISIBLE);
            } else {
                fabAddCard.show();
            }
        }
    }

    public final void showSetDefaultMessage(String last4digits) {
        // Anchors the snackbar to the root of whichever layout fromRegister chose.
        View anchor = this.fromRegister ? clCardsStart : clCards;
        // The string resource takes two arguments: a mask and the last four digits.
        String message = String.format(getString(R.string.card_set_default_label), "****", last4digits);

        Snackbar message_snack = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        message_snack.show();
    }

    @Override
    public void onResume() {
        // The begin and end instrumentation calls bracket the super call so this lifecycle step is
        // timed.
        FragmentInstrumentation.onResumeFragmentBegin(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.CustomerCardsFragment");
        super.onResume();
        FragmentInstrumentation.onResumeFragmentEnd(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.CustomerCardsFragment");
    }

    @Override
    public void onStart() {
        FragmentInstrumentation.onStartFragmentBegin(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.CustomerCardsFragment");
        super.onStart();
        FragmentInstrumentation.onStartFragmentEnd(getClass().getName(),
                "com.bs.ecommerce.ui.fragment.CustomerCardsFragment");
    }

}
