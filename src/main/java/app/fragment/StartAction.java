/*
 * Queued start step with state 4, so onStop or onDestroy without a delegate discards it, while
 * onPause keeps it.
 */
package app.fragment;

public final class StartAction implements LifecycleAction {

    public final DeferredLifecycleHelper helper;

    public StartAction(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        this.helper.delegate.onStart();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
