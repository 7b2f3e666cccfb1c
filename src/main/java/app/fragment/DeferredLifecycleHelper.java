/*
 * Lets a fragment-like host forward lifecycle calls to a delegate that may not exist yet. Create,
 * create-view, start and resume go through runOrQueue: they are applied at once when a delegate is
 * set, otherwise queued with their bundle merged into savedState, and then createDelegate is asked
 * for a delegate through the ConfigLoader handler, whose setDelegate replays the queue. Pause,
 * stop and destroy without a delegate instead trim queued actions back to an earlier state, and
 * onCreateView shows an availability error layout until a delegate arrives.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import availability.ServiceAvailability;

import com.huawei.agconnect.apms.instrument.FragmentInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;

import common.ErrorStrings;

import java.util.LinkedList;

@Instrumented
public abstract class DeferredLifecycleHelper<T extends LifecycleDelegate> {
    /**
     * Passed to createDelegate so that its setDelegate can install the delegate here and replay
     * pendingActions.
     */
    public final ConfigLoader handler = new ConfigLoader(this, 0);

    public T delegate;

    @Nullable
    public Bundle savedState;

    public LinkedList<LifecycleAction> pendingActions;

    // Drops queued actions whose state is at or past the given one.
    public final void pruneActions(int state) {
        // Trims only from the tail: with [create 1, createView 2, start 4, resume 5],
        // pruneActions(4) removes resume, then start, and stops at createView.
        while (!this.pendingActions.isEmpty() && this.pendingActions.getLast().getState() >= state) {
            this.pendingActions.removeLast();
        }
    }

    /**
     * Shows the status message for the current service availability, plus a button only when a
     * resolution intent exists; the button launches that intent through ResolutionClickListener.
     */
    public static void showErrorLayout(@NonNull FrameLayout frameLayout) {
        int versionCode = ServiceAvailability.VERSION_CODE;
        ServiceAvailability availability = ServiceAvailability.INSTANCE;
        Context context = frameLayout.getContext();
        int status = availability.getStatus(context);
        String message = ErrorStrings.getMessage(context, status);
        String buttonText = ErrorStrings.getButtonText(context, status);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(message);
        linearLayout.addView(textView);
        Intent resolutionIntent = availability.getResolutionIntent(context, status, null);
        if (resolutionIntent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new ResolutionClickListener(context, resolutionIntent));
        }
    }

    /**
     * The first saved bundle is cloned so later merges leave the caller's bundle alone; later
     * bundles are merged with putAll, so equal keys take the newer value. createDelegate is called
     * on every queued action, so it can be asked again until a delegate is set.
     */
    public final void runOrQueue(@Nullable Bundle bundle, LifecycleAction lifecycleAction) {
        T current = this.delegate;
        if (current != null) {
            lifecycleAction.apply(current);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList<>();
        }
        this.pendingActions.add(lifecycleAction);
        if (bundle != null) {
            Bundle bundle2 = this.savedState;
            if (bundle2 == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        createDelegate(this.handler);
    }

    public abstract void createDelegate(@NonNull ConfigLoader configLoader);

    public void onCreate(@Nullable Bundle bundle) {
        runOrQueue(bundle, new CreateAction(this, bundle));
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        FragmentInstrumentation.onCreateViewFragmentBegin(getClass().getName(), "com.google.android.gms.dynamic.DeferredLifecycleHelper");
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        runOrQueue(bundle, new CreateViewAction(this, frameLayout, layoutInflater, viewGroup, bundle));
        // If createDelegate did not set a delegate synchronously, the queued CreateViewAction has
        // not run, so the empty frame shows the error layout until replay replaces it.
        if (this.delegate == null) {
            showErrorLayout(frameLayout);
        }
        FragmentInstrumentation.onCreateViewFragmentEnd(getClass().getName(), "com.google.android.gms.dynamic.DeferredLifecycleHelper");
        return frameLayout;
    }

    public void onDestroy() {
        T current = this.delegate;
        if (current != null) {
            current.onDestroy();
        } else {
            // Discards everything from create onward; only state-0 inflate actions survive.
            pruneActions(1);
        }
    }

    /**
     * Not queued: a low-memory call that arrives with no delegate is simply dropped.
     */
    public void onLowMemory() {
        T current = this.delegate;
        if (current != null) {
            current.onLowMemory();
        }
    }

    public void onPause() {
        T current = this.delegate;
        if (current != null) {
            current.onPause();
        } else {
            // Discards only a pending resume.
            pruneActions(5);
        }
    }

    public void onResume() {
        FragmentInstrumentation.onResumeFragmentBegin(getClass().getName(), "com.google.android.gms.dynamic.DeferredLifecycleHelper");
        runOrQueue(null, new ResumeAction(this));
        FragmentInstrumentation.onResumeFragmentEnd(getClass().getName(), "com.google.android.gms.dynamic.DeferredLifecycleHelper");
    }

    public void onStart() {
        FragmentInstrumentation.onStartFragmentBegin(getClass().getName(), "com.google.android.gms.dynamic.DeferredLifecycleHelper");
        runOrQueue(null, new StartAction(this));
        FragmentInstrumentation.onStartFragmentEnd(getClass().getName(), "com.google.android.gms.dynamic.DeferredLifecycleHelper");
    }

    public void onStop() {
        T current = this.delegate;
        if (current != null) {
            current.onStop();
        } else {
            // Discards pending start and resume.
            pruneActions(4);
        }
    }
}
