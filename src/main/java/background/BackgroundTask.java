package background;

import screen.ScreenRefresher;

/**
 * A piece of work run off the main thread; DeferredCall runs it through refresh().
 */
public abstract class BackgroundTask implements ScreenRefresher {

    public abstract void doInBackground();

    @Override
    public void refresh() {
        doInBackground();
    }
}
