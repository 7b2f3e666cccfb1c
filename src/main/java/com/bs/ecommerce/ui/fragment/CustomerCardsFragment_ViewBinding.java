/*
 * Wires CustomerCardsFragment's views and click and touch handlers to the inflated layout, and
 * undoes all of it in unbind. Every lookup here is optional, so the fragment works with layouts
 * that lack some of these ids. An absent view leaves its field null and gets no listener. Both add
 * buttons send touches to onTouchfabAddCard, so the coordinates are recorded before either click
 * handler runs. Clicks go to their own handlers through debounced listeners.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerCardsFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    public CustomerCardsFragment target;

    /**
     * Views that received listeners, kept so unbind can detach exactly those; each stays null when
     * its id was not found.
     */
    public View viewFabAddCard;
    public View viewFabAddCardStart;
    public View viewSkip;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public CustomerCardsFragment_ViewBinding(final CustomerCardsFragment target, View source) {
        this.target = target;

        View view;

        target.clCards = Utils.findOptionalViewAsType(source, R.id.cl_cards, "field 'clCards'", CoordinatorLayout.class);
        target.cardList = Utils.findOptionalViewAsType(source, R.id.rv_card_list, "field 'cardList'", RecyclerView.class);
        // Looked up directly rather than through findOptionalViewAsType, because the same view
        // also needs listeners.
        view = source.findViewById(R.id.fab_add_Card);
        target.fabAddCard = Utils.castView(view, R.id.fab_add_Card, "field 'fabAddCard'", FloatingActionButton.class);
        if (view != null) {
            viewFabAddCard = view;
            // The debouncing listener drops a click that follows right after another, so one quick
            // double tap cannot open the card form twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.fabAddCardClick();
                }
            });
            // The touch handler returns false, so the click listener above still fires after the
            // coordinates are saved.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return target.onTouchfabAddCard(event);
                }
            });
        }
        target.tvEmptyCardList = Utils.findOptionalViewAsType(source, R.id.tv_empty_card_list, "field 'tvEmptyCardList'", TextView.class);
        target.clCardsStart = Utils.findOptionalViewAsType(source, R.id.cl_cards_start, "field 'clCardsStart'", ConstraintLayout.class);
        view = source.findViewById(R.id.fab_add_Card_start);
        target.fabAddCardStart = Utils.castView(view, R.id.fab_add_Card_start, "field 'fabAddCardStart'", Button.class);
        if (view != null) {
            viewFabAddCardStart = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.fabAddCardStartClick();
                }
            });
            // Shares the list button's touch handler, so both layouts feed the same touchX and
            // touchY.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return target.onTouchfabAddCard(event);
                }
            });
        }
        view = source.findViewById(R.id.tv_skip_add_card_start);
        target.tvSkip = Utils.castView(view, R.id.tv_skip_add_card_start, "field 'tvSkip'", TextView.class);
        if (view != null) {
            viewSkip = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.skipClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerCardsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clCards = null;
        target.cardList = null;
        target.fabAddCard = null;
        target.tvEmptyCardList = null;
        target.clCardsStart = null;
        target.fabAddCardStart = null;
        target.tvSkip = null;

        // Only views that were found have listeners to remove; removing them drops the listeners'
        // references to the fragment.
        if (viewFabAddCard != null) {
            viewFabAddCard.setOnClickListener(null);
            viewFabAddCard.setOnTouchListener(null);
            viewFabAddCard = null;
        }

        if (viewFabAddCardStart != null) {
            viewFabAddCardStart.setOnClickListener(null);
            viewFabAddCardStart.setOnTouchListener(null);
            viewFabAddCardStart = null;
        }

        if (viewSkip != null) {
            viewSkip.setOnClickListener(null);
            viewSkip = null;
        }
    }
}
