/*
 * Callbacks for category browsing: selection by id with a parent or level, page loads, text
 * search, and state reset.
 */
package listeners;

public interface CategoryProductsListener {
    void selectCategory(int categoryId, int parentCategoryId);

    void loadCategory(int categoryId);

    void loadCategoryPage(int categoryId);

    void onCategorySelected(int categoryId, int level);

    void onTextChanged(String searchTerm);

    void hideProgress();

    void resetCategoryState();
}
