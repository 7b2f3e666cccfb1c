/*
 * Static helpers that the context classes call before they use their arguments.
 */
package checks;

/**
 * Parameter and equality checks used by the coroutine context classes.
 */
public final class Util {

    /**
     * Private constructor, because the class holds only static methods.
     */
    private Util() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    /**
     * Two nulls are equal and null never equals a non-null value. Otherwise first.equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
