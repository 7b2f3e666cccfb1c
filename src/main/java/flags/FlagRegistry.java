/*
 * Holds one shared monitor object; the private constructor allows no instances.
 */
package flags;

/**
 * Guards the flag overrides while they are read.
 */
public final class FlagRegistry {
    public static final Object LOCK = new Object();

    private FlagRegistry() {
    }
}
