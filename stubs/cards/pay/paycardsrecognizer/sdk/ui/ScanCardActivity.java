// Stand-in for the PayCards card-recognizer SDK's cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity
// (not served by any registry; the real one reads the card with the camera). It answers at once
// with the Card given in its intent under EXTRA_CARD, as extra "RESULT_PAYCARDS_CARD" with
// RESULT_OK; without one it is cancelled. The holder name and expiry are left out when the
// ScanCardRequest does not ask for them.
package cards.pay.paycardsrecognizer.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cards.pay.paycardsrecognizer.sdk.Card;

public class ScanCardActivity extends Activity {

    public static final String EXTRA_CARD = "cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.CARD";
    public static final String EXTRA_REQUEST = "cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Card card = getIntent().getParcelableExtra(EXTRA_CARD);
        ScanCardRequest request = getIntent().getParcelableExtra(EXTRA_REQUEST);
        if (card == null) {
            setResult(RESULT_CANCELED);
        } else {
            if (request != null) {
                card = new Card(card.cardNumber,
                        request.scanCardHolder ? card.cardHolderName : null,
                        request.scanExpirationDate ? card.expirationDate : null);
            }
            setResult(RESULT_OK, new Intent().putExtra("RESULT_PAYCARDS_CARD", card));
        }
        finish();
    }
}
