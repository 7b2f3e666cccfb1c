/*
 * Reflection wrapper around one field of one object. It is made accessible once at construction.
 * get casts the read value to the expected type, and set writes whatever it is given. Any failure
 * in either method is rethrown as PlayCoreException, with the field, type and owner class named in
 * the message.
 */
package app.core;

import java.lang.reflect.Field;

import playcore.PlayCoreException;

/**
 * Reads and writes one reflected field of a target object, checking values against the expected
 * type.
 */
public class FieldReference {

    public final Object target;
    public final Field field;
    public final Class expectedType;

    public FieldReference(Object target, Field field, Class expectedType, int kind) {
        this.target = target;
        this.field = field;
        this.expectedType = expectedType;
        // Without this, reading or writing a private field throws IllegalAccessException. It is
        // done once here so get and set can skip it.
        field.setAccessible(true);
    }

    public final Object get() {
        try {
            // Class.cast throws ClassCastException when the stored value has another type, and
            // that exception is wrapped like any reflection error. A null value passes through as
            // null.
            return expectedType.cast(field.get(target));
        } catch (Exception e) {
            throw new PlayCoreException(String.format("Failed to get value of field %s of type %s on object of type %s",
                    field.getName(), expectedType.getName(), target.getClass().getName()), e);
        }
    }

    public final void set(Object value) {
        try {
            // No cast is applied here, so a value of the wrong type fails only through Field.set's
            // own IllegalArgumentException, which is then wrapped.
            field.set(target, value);
        } catch (Exception e) {
            throw new PlayCoreException(String.format("Failed to set value of field %s of type %s on object of type %s",
                    field.getName(), expectedType.getName(), target.getClass().getName()), e);
        }
    }
}
