/*
 * Single callback with the advantage's url, screen id and list position.
 */
package listeners;

/**
 * Host of the advantage grid: receives the tapped advantage.
 */
public interface ActivityHost {
    void onAdvantageClick(String url, String screenId, int position);
}
