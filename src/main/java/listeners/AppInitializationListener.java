package listeners;

/**
 * Host that (re)loads the app settings.
 */
public interface AppInitializationListener {
    void initializeSettings();
}
