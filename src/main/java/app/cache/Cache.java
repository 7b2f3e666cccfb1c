/*
 * Contract for a keyed store with lookup, removal, bulk removal, sizing, and explicit lock and
 * unlock.
 */
package app.cache;

public interface Cache<K, T> {

    void store(K key, T value);

    T peek(K key);

    void trim(int count);

    void clear();

    boolean removeIfEquals(K key, T value);

    void removeAll(Iterable<K> iterable);

    T get(K key);

    void lock();

    void put(K key, T value);

    void remove(K key);

    void unlock();
}
