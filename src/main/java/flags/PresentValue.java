/*
 * Holds a value that is never null: the constructor throws NullPointerException on null, so
 * absence goes through AbsentValue.INSTANCE instead.
 */
package flags;

import java.util.Objects;

public final class PresentValue<T> extends OptionalValue<T> {
    private final T value;

    public PresentValue(T value) {
        this.value = Objects.requireNonNull(value);
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return value;
    }
}
