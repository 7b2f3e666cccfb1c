/*
 * Queued view-creation step with state 2. When applied, it empties the FrameLayout that
 * onCreateView already returned, dropping any error layout shown while no delegate existed, and
 * adds the delegate's own view. The fragment's visible container therefore stays the same object.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CreateViewAction implements LifecycleAction {

    public final DeferredLifecycleHelper helper;

    public final FrameLayout frameLayout;

    public final LayoutInflater inflater;

    public final ViewGroup container;

    public final Bundle savedInstanceState;

    public CreateViewAction(DeferredLifecycleHelper helper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = helper;
        this.frameLayout = frameLayout;
        this.inflater = layoutInflater;
        this.container = viewGroup;
        this.savedInstanceState = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(this.helper.delegate.onCreateView(this.inflater, this.container, this.savedInstanceState));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
