/*
 * RxJava predicate on text-change events that measures the text as a String: "ab" (length 2) is
 * rejected and "abc" (length 3) passes.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CategoryProducts;

import events.TextChangeEvent;
import io.reactivex.rxjava3.functions.Predicate;

public class ProductSearchFilter implements Predicate<TextChangeEvent> {

    public final CategoryProducts products;

    public ProductSearchFilter(CategoryProducts products) {
        this.products = products;
    }

    // a search needs at least three characters
    @Override
    public boolean test(TextChangeEvent event) throws Throwable {
        return event.text.toString().length() >= 3;
    }
}
