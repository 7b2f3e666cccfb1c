/*
 * Single callback passing a product request together with its event request.
 */
package listeners;

import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.model.ProductRequest;

public interface ProductRequestListener {
    void onProductRequested(ProductRequest productRequest, InsertEventRequest eventRequest);
}
