/*
 * Single-method interface that a lambda can implement; the result is an untyped Object.
 */
package measurement;

/**
 * A source of configuration read on demand.
 */
public interface ConfigSource {
    Object get();
}
