/*
 * One deferred lifecycle call plus the ordering state used to trim the queue.
 */
package app.fragment;

public interface LifecycleAction {
    void apply(LifecycleDelegate lifecycleDelegate);

    int getState();
}
