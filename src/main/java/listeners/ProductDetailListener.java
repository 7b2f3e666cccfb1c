/*
 * Product screen callbacks: two take event requests, and requestProduct takes an id with a
 * useProduct flag.
 */
package listeners;

import com.bs.ecommerce.model.EventViewRequest;
import com.bs.ecommerce.model.InsertEventRequest;

public interface ProductDetailListener {
    void insertEvent(InsertEventRequest request);

    void registerProductView(EventViewRequest request);

    void requestProduct(long productId, boolean useProduct);
}
