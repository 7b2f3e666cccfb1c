/*
 * Card-list host callbacks: one per payment-method operation, each taking its own request type,
 * plus opening the card form and skipping.
 */
package listeners;

import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.model.PaymentMethodCreateRequest;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.bs.ecommerce.model.PaymentMethodUpdateRequest;

public interface CardActionListener {
    /**
     * The card goes with its isNewCard flag; x and y are passed as given.
     */
    void openCardForm(int x, int y, CardInfo cardInfo, boolean isNewCard);

    void loadCards(PaymentMethodRequest request);

    void addPaymentMethod(PaymentMethodCreateRequest request);

    void updatePaymentMethod(PaymentMethodUpdateRequest request);

    void setDefaultPaymentMethod(PaymentMethodRequest request);

    void deletePaymentMethod(PaymentMethodRequest request);

    void skip();
}
