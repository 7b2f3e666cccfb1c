/*
 * Adapts DeferredWork to a subclass's doInBackground, so the runner only ever calls execute().
 */
package background;

/**
 * A piece of work run off the main thread; DeferredCall runs it through execute().
 */
public abstract class BackgroundTask implements DeferredWork {

    public abstract void doInBackground();

    @Override
    public void execute() {
        doInBackground();
    }
}
