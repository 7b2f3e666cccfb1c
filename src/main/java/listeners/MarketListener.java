/*
 * Four no-argument callbacks for card navigation and for a session that ends or expires.
 */
package listeners;

public interface MarketListener {
    void onCardRedirect();

    void openCardList();

    void onSessionEnded();

    void onSessionExpired();
}
