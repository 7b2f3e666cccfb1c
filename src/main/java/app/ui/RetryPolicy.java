/*
 * Retry budget with a fixed delay. The synchronized nextTry uses up tries, counting down from the
 * starting number.
 */
package app.ui;

/**
 * How often the error screen retries by itself and how long it waits before each try. The
 * remaining tries are shared by every task built with the same policy.
 */
public class RetryPolicy {

    public int triesLeft;

    public final long delayMs;

    public RetryPolicy(int tries, long delayMs) {
        this.triesLeft = tries;
        this.delayMs = delayMs;
    }

    /**
     * Uses up one try; false once none is left.
     */
    public synchronized boolean nextTry() {
        // Using <= means a policy created with zero or negative tries never retries.
        if (triesLeft <= 0) return false;
        // For example, RetryPolicy(3, 2000) returns true three times, then false.
        triesLeft--;
        return true;
    }
}
