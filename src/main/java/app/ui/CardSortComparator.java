package app.ui;

import com.bs.ecommerce.model.CardInfo;

import java.io.File;
import java.util.Comparator;

import files.NameConstants;

public final class CardSortComparator implements Comparator {

    public final int type;

    public CardSortComparator(int type) {
        this.type = type;
    }

    /**
     * Any nonzero type compares files. Only 0 compares cards.
     */
    public static final CardSortComparator fileNameOrder = new CardSortComparator(1);
    public static final CardSortComparator defaultCardOrder = new CardSortComparator(0);

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0:
                CardInfo host1 = (CardInfo) o1;
                CardInfo host2 = (CardInfo) o2;

                // Cards with the higher default value sort first.
                return host2.getDefaultCard() - host1.getDefaultCard();
            default:
                File f1 = (File) o1;
                File f2 = (File) o2;

                // Only the first prefixLength characters of each name are compared.
                return f1.getName().substring(0, NameConstants.prefixLength).compareTo(f2.getName().substring(0, NameConstants.prefixLength));
        }
    }
}
