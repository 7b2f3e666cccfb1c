/*
 * Comparator over CardInfo objects that sorts by getDefaultCard in descending order, so a card
 * returning 1 comes before one returning 0; every type value takes the same branch.
 */
package app.ui;

import com.bs.ecommerce.model.CardInfo;

import java.util.Comparator;

public final class CardSortComparator implements Comparator {

    public final int type;

    public CardSortComparator(int type) {
        this.type = type;
    }

    /**
     * Both orders compare cards; the file-name order was never used.
     */
    public static final CardSortComparator fileNameOrder = new CardSortComparator(1);
    public static final CardSortComparator defaultCardOrder = new CardSortComparator(0);

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0:
            default:
                // Arguments that are not CardInfo throw ClassCastException.
                CardInfo card1 = (CardInfo) o1;
                CardInfo card2 = (CardInfo) o2;

                return card2.getDefaultCard() - card1.getDefaultCard();
        }
    }
}
