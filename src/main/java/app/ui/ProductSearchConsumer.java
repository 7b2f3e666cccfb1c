package app.ui;

import com.bs.ecommerce.ui.fragment.CategoryProducts;

import events.TextChangeEvent;
import functions.ValueConsumer;
import listeners.CategoryProductsListener;

public class ProductSearchConsumer implements ValueConsumer<TextChangeEvent> {

    public final CategoryProducts products;

    public ProductSearchConsumer(CategoryProducts products) {
        this.products = products;
    }

    @Override
    public void accept(TextChangeEvent v) throws Throwable {
        String text = v.text.toString();
        // If no search listener is set, the text is dropped.
        CategoryProductsListener productSearch = products.productSearch;
        if (productSearch != null)
            productSearch.onTextChanged(text);
    }
}
