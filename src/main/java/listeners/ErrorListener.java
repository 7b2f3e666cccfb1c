/*
 * reload() and onReload() both default to reloadApp(), so implementing reloadApp() alone serves
 * both buttons.
 */
package listeners;

public interface ErrorListener {
    void reloadApp();

    /** The error screen's reload button. */
    default void reload() {
        reloadApp();
    }

    /** The reload screen's button and its timed retry. */
    default void onReload() {
        reloadApp();
    }

    void showErrorReload();
}
