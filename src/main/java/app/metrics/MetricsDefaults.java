/*
 * Exposes a zero default assigned in a static initializer, which also reads a feature flag.
 */
package app.metrics;

import flags.FeatureFlags;

public final class MetricsDefaults {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        boolean enabled = FeatureFlags.ENABLED;
    }
}
