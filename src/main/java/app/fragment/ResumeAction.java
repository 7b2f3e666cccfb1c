/*
 * Queued resume step with state 5, the highest, so onPause, onStop and onDestroy without a
 * delegate all discard it.
 */
package app.fragment;

public final class ResumeAction implements LifecycleAction {

    public final DeferredLifecycleHelper helper;

    public ResumeAction(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        this.helper.delegate.onResume();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
