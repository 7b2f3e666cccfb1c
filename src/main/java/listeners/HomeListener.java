/*
 * Extends ProductClickListener, so home hosts also handle selectProduct(long).
 */
package listeners;

public interface HomeListener extends ProductClickListener {
    void resetHomeAfterLogin();

    void onProductClosed();

    void openBannerCategory(int categoryId);
}
