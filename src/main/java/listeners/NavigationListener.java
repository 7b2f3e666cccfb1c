/*
 * Two no-argument callbacks: opening login and reporting a location error.
 */
package listeners;

public interface NavigationListener {
    void openLogin();

    void onLocationError();
}
