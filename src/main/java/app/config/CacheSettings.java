package app.config;

import j1.g_2;

/**
 * Constructor parameters run in a different order than the fields, starting with startTime and
 * endTime. Nothing checks ranges, so startTime after endTime or retryCount above maxRetries is
 * accepted.
 */
public class CacheSettings {
    public final int retryCount;
    public final int maxRetries;
    public final long endTime;
    public final long startTime;
    public final long deadline;
    public final g_2 policy;
    public final boolean enabled;

    public CacheSettings(long startTime, long endTime, int retryCount, int maxRetries, long deadline, g_2 policy, boolean enabled) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.deadline = deadline;
        this.policy = policy;
        this.enabled = enabled;
    }
}
