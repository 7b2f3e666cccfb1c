/*
 * One no-argument callback; the host decides how the settings are loaded.
 */
package listeners;

/**
 * Host that loads the app settings when home starts without them.
 */
public interface AppInitializationListener {
    void initializeApp();
}
