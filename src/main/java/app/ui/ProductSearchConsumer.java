/*
 * RxJava consumer that turns each text-change event's text into a String and forwards it to the
 * CategoryProducts fragment's listener.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CategoryProducts;

import events.TextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;
import listeners.CategoryProductsListener;

public class ProductSearchConsumer implements Consumer<TextChangeEvent> {

    public final CategoryProducts products;

    public ProductSearchConsumer(CategoryProducts products) {
        this.products = products;
    }

    @Override
    public void accept(TextChangeEvent v) throws Throwable {
        String text = v.text.toString();
        CategoryProductsListener productSearch = products.categoryProductsListener;
        // The listener is read for each event; while it is null the text is dropped.
        if (productSearch != null)
            productSearch.onTextChanged(text);
    }
}
