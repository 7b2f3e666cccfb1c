/*
 * Holds a single constant, DEFAULT_FLAGS, which the static block sets to zero.
 */
package playcore;

/**
 * Default parcel flags.
 */
public final class ParcelCompat {

    /**
     * Assigned in a static block, so other classes do not inline it.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
