/*
 * Callbacks for the close-commerce screens; onCommerceTagChanged passes a tag id together with
 * whether it is allowed.
 */
package listeners;

public interface CloseCommercesListener {
    void onCommerceClick(int commerceId);

    void onCommerceTagChanged(int tagId, boolean allow);

    void onTagsDetached();

    void showCommerceSearch();

    void showTags();

    void onCloseCommerceResult();
}
