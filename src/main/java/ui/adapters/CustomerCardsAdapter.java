/*
 * Shows the customer's cards. Each row has a masked number, holder name, expiry date, default
 * badge, a reward balance for credit accounts and a logo chosen by card type. Each bind attaches
 * listeners that share this adapter. CardTouchTracker writes the raw touch position into touchX
 * and touchY, and CardSelectClickListener reads them to open the card form. Every row except the
 * first also gets CardDragTouchListener, which hands the row to dragCallback when its drag handle
 * is pressed.
 */
package ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.ui.adapter.view_holder.CustomerCardsViewHolder;
import com.pfcti.clubpromerica.R;

import java.util.List;

import listeners.CardActionListener;
import listeners.DragHost;

public class CustomerCardsAdapter extends RecyclerView.Adapter {
    public final List<CardInfo> cards;
    public final CardActionListener listener;
    public final DragHost dragCallback;
    /**
     * The last raw screen coordinates of a touch on any card row, shared by all rows.
     * CardTouchTracker writes them and CardSelectClickListener reads them.
     */
    public int touchX;
    public int touchY;

    public CustomerCardsAdapter(List<CardInfo> cards, CardActionListener listener, DragHost callback) {
        this.cards = cards;
        this.listener = listener;
        this.dragCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_customercards, parent, false);
        return new CustomerCardsViewHolder(view);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {

        CustomerCardsViewHolder viewHolder = (CustomerCardsViewHolder) holder;
        // For example, last four digits 1234 give "**** 1234".
        String number = String.format("%s %s", "****", this.cards.get(position).getLast4digits());
        viewHolder.cardInfo = this.cards.get(position);
        if (this.cards.get(position).isDefaultCard()) {
            viewHolder.tvDefaultCard.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, while GONE below removes the reward
            // views entirely.
            viewHolder.tvDefaultCard.setVisibility(View.INVISIBLE);
        }
        // Only the exact account type "CREDITO" shows rewards. A null account type throws
        // NullPointerException here.
        if (this.cards.get(position).getAccountType().equals("CREDITO")) {
            viewHolder.tvCardRewards.setText(this.cards.get(position).getRewardBalanceAsString());
            viewHolder.tvCardRewards.setVisibility(View.VISIBLE);
            viewHolder.tvCardRewardsLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCardRewards.setVisibility(View.GONE);
            viewHolder.tvCardRewardsLabel.setVisibility(View.GONE);
        }
        viewHolder.tvCardHolderName.setText(this.cards.get(position).getCardHolderName());
        viewHolder.tvCardLastDigits.setText(number);
        viewHolder.tvCardExpDate.setText(this.cards.get(position).getExpirationDate());

        // Card types 1 and 2 map to their logo drawables. Any other value sets a transparent
        // image, so a recycled row does not keep an earlier logo.
        switch (this.cards.get(position).getCardType()) {
            case 1:
                //VISA
                viewHolder.ivCreditCardLogo.setImageResource(R.drawable.ic_visa_blue);
                break;
            case 2:
                //MASTERCARD
                viewHolder.ivCreditCardLogo.setImageResource(R.drawable.ic_mastercard);
                break;
            default:
                viewHolder.ivCreditCardLogo.setImageResource(android.R.color.transparent);
                break;
        }

        viewHolder.view.setOnClickListener(new CardSelectClickListener(this, viewHolder));
        viewHolder.view.setOnTouchListener(new CardTouchTracker(this));

        // The first row hides its drag handle, so it cannot start a drag from here. Every other
        // row shows the handle and starts a drag when it is pressed.
        if (position != 0) {
            viewHolder.ivCreditCardDrag.setVisibility(View.VISIBLE);
            viewHolder.ivCreditCardDrag.setOnTouchListener(new CardDragTouchListener(this, viewHolder));
        } else {
            viewHolder.ivCreditCardDrag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }
}
