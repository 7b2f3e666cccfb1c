// Stand-in for the monitoring agent's feature switches (no registry serves the agent).
package flags;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Whether the agent's optional features run; off unless set. */
    public static volatile boolean ENABLED;
}
