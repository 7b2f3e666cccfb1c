package com.bs.ecommerce.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bs.ecommerce.model.CardInfo;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.CardDragHost;
import app.ui.UndoSnackbarCallback;
import ui.adapters.CustomerCardsAdapter;

@RunWith(RobolectricTestRunner.class)
public class CustomerCardsFragmentTest {
    private FragmentHostActivity host;
    private CustomerCardsFragment fragment;

    private static CardInfo card(int id, boolean isDefault) {
        return new CardInfo(id, 1, "credit", isDefault, "000" + id, "Ana", "12/30", "", "", 0f);
    }

    private void useCards(CardInfo... cards) {
        fragment.cards = new ArrayList<>(Arrays.asList(cards));
        fragment.cardAdapter = new CustomerCardsAdapter(fragment.cards, host, new CardDragHost(fragment));
    }

    @Before
    public void openCardsList() {
        host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        fragment = new CustomerCardsFragment();
        Bundle args = new Bundle();
        args.putString("userName", "ana@example.com");
        args.putBoolean("fromRegister", false);
        fragment.setArguments(args);
        host.show(fragment);
    }

    @Test
    public void asksForTheUsersCardsWhenOpened() {
        assertTrue(new Gson().toJson(host.loadRequest).contains("ana@example.com"));
    }

    @Test
    public void draggingTheDefaultCardAwayMakesTheNewFirstCardDefault() {
        CardInfo first = card(1, true);
        useCards(first, card(2, false), card(3, false));

        CustomerCardsFragment.moveCardAndSetDefault(fragment, 0, 2);

        assertEquals(2, fragment.cards.get(0).getId());
        assertTrue(fragment.cards.get(0).isDefaultCard());
        assertFalse(first.isDefaultCard());
    }

    @Test
    public void deleteWithoutUndoReachesTheServerAndAddStaysBelowFiveCards() {
        useCards(card(2, true), card(3, false));
        fragment.pendingCard = card(1, true);
        fragment.swipeEnabled = false;
        fragment.fabAddCard.hide();

        new UndoSnackbarCallback(fragment, fragment.cards.get(0)).onDismissed(null, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);

        assertTrue(new Gson().toJson(host.deleteRequest).contains("\"cardId\":1"));
        assertTrue(new Gson().toJson(host.defaultRequest).contains("\"cardId\":2"));
        assertTrue(fragment.swipeEnabled);
        assertTrue(fragment.fabAddCard.isOrWillBeShown());

        useCards(card(2, true), card(3, false), card(4, false), card(5, false), card(6, false));
        fragment.fabAddCard.hide();
        new UndoSnackbarCallback(fragment, null).onDismissed(null, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
        assertFalse(fragment.fabAddCard.isOrWillBeShown());
    }
}
