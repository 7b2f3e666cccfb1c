/*
 * Queued create step that replays onCreate with the bundle given at queue time; its state 1 lets
 * onDestroy without a delegate discard it.
 */
package app.fragment;

import android.os.Bundle;

public final class CreateAction implements LifecycleAction {

    public final DeferredLifecycleHelper helper;

    public final Bundle bundle;

    public CreateAction(DeferredLifecycleHelper helper, Bundle bundle) {
        this.helper = helper;
        this.bundle = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        this.helper.delegate.onCreate(this.bundle);
    }

    @Override
    public final int getState() {
        return 1;
    }
}
