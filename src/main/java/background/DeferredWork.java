/*
 * A single-method contract that lets any job be handed to the deferred runner.
 */
package background;

/**
 * Work that DeferredCall runs on its thread.
 */
public interface DeferredWork {
    void execute();
}
