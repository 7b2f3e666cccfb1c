package screen;

/**
 * Work that DeferredCall runs on its thread.
 */
public interface ScreenRefresher {
    void refresh();
}
