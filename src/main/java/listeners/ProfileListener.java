/*
 * Single no-argument callback; the host decides how cards open on start.
 */
package listeners;

public interface ProfileListener {
    void openCardsOnStart();
}
