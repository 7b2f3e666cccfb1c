/*
 * Queued inflate step carrying the activity, attribute bundle and saved state. Its state 0 is
 * below every prune threshold, so it survives pause, stop and destroy while no delegate exists.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;

public final class InflateAction implements LifecycleAction {

    public final DeferredLifecycleHelper helper;

    public final Activity activity;

    public final Bundle attrs;

    public final Bundle savedInstanceState;

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        this.helper.delegate.onInflate(this.activity, this.attrs, this.savedInstanceState);
    }

    public InflateAction(DeferredLifecycleHelper helper, Activity activity, Bundle attrs, Bundle savedInstanceState) {
        this.helper = helper;
        this.activity = activity;
        this.attrs = attrs;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 0;
    }
}
