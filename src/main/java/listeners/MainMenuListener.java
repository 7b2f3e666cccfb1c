/*
 * Takes boxed Integer ids, so either category id may be null.
 */
package listeners;

public interface MainMenuListener {
    void onCategorySelected(Integer categoryId, Integer parentCategoryId);
}
