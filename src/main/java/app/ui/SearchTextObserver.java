package app.ui;

import android.view.View;

import com.bs.ecommerce.ui.fragment.CategoryProducts;
import com.bs.ecommerce.ui.fragment.SearchFragment;

import events.TextChangeEvent;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SearchTextObserver implements Observer<TextChangeEvent> {

    public final CategoryProducts products;

    public SearchTextObserver(CategoryProducts products) {
        this.products = products;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // no op
    }

    @Override
    public void onNext(TextChangeEvent event) {

        String text = event.text.toString();
        // At one or two characters, the first event opens a SearchFragment. After that,
        // searchShown stays true and later short text only hides the list. Empty text and three
        // or more characters are ignored here.
        if (text.length() > 0 && text.length() < 3) {
            if (!products.searchShown) {
                products.searchShown = true;
                products.searchFragment = new SearchFragment();
                products.showFragment(products.searchFragment);
            } else {
                // The fragment or its list may not exist yet.
                if (products.searchFragment != null && products.searchFragment.listProduct != null)
                    products.searchFragment.listProduct.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // no op
    }

    @Override
    public void onComplete() {
        // no op
    }
}
