/*
 * Callbacks a host implements to load a category by id and to clear banner loading.
 */
package listeners;

public interface BannerCategoryListener {
    void loadCategory(int categoryId);

    void clearBannerLoading();
}
