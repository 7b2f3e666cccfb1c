/*
 * Callers test isPresent() before get(); each of the two subclasses fixes the answer it returns.
 */
package flags;

/**
 * A value that may be absent: PresentValue holds one, AbsentValue.INSTANCE holds none.
 */
public abstract class OptionalValue<T> {
    public abstract boolean isPresent();

    /**
     * Throws IllegalStateException when absent.
     */
    public abstract T get();
}
