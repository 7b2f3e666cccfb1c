/*
 * Caches values under long ids but holds them only through weak references, so the garbage
 * collector can reclaim a value and a later read then returns null. Keys arrive as Object and are
 * cast to Long, so any other key type throws ClassCastException. Most methods take the reentrant
 * mutex around map access; store and peek do not. Callers can use lock and unlock to hold the same
 * mutex across several calls.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import collections.LongKeyMap;

public class WeakCache<T> implements Cache {

    public final LongKeyMap<Reference<T>> cache = new LongKeyMap<>();

    public final ReentrantLock mutex = new ReentrantLock();

    @Override // app.cache.Cache
    public void store(Object key, Object value) {
        long id = (Long) key;
        cache.put(id, new WeakReference(value));
    }

    @Override // app.cache.Cache
    public Object peek(Object key) {
        Reference<T> ref = cache.get((Long) key);
        T value = ref != null ? ref.get() : null;
        return value;
    }

    /**
     * Integer arithmetic: a count of 30 requests room for 50, and a count of 10 gives 16.
     */
    @Override // app.cache.Cache
    public void trim(int count) {
        // Reserves room in the map for the expected number of entries
        cache.ensureCapacity(count * 5 / 3);
    }

    @Override // app.cache.Cache
    public void clear() {
        mutex.lock();
        try {
            // Resetting size and nulling every table slot empties the map in place without
            // reallocating the table.
            cache.size = 0;
            Arrays.fill(cache.table, (Object) null);
        } finally {
            mutex.unlock();
        }
    }

    @Override // app.cache.Cache
    public boolean removeIfEquals(Object key, Object obj) {
        Long id = (Long) key;
        this.mutex.lock();
        boolean removed;
        try {
            // Removal needs the very same instance, compared by identity; a null argument, or a
            // reference the collector has already cleared, never removes anything.
            if (lookup(id) != obj || obj == null) {
                removed = false;
            } else {
                // The mutex is reentrant, so remove can lock again while this thread already holds
                // it.
                remove(id);
                removed = true;
            }
            return removed;
        } finally {
            this.mutex.unlock();
        }
    }

    @Override // app.cache.Cache
    public void removeAll(Iterable iterable) {
        mutex.lock();
        try {
            Iterator<Long> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                cache.remove(iterator.next());
            }
        } finally {
            mutex.unlock();
        }
    }

    public T lookup(long id) {
        Reference<T> ref;
        mutex.lock();
        try {
            ref = cache.get(id);
        } finally {
            mutex.unlock();
        }
        // The referent is read after unlocking, and it may already be null if it was collected.
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    public void putReference(long id, T value) {
        mutex.lock();
        try {
            cache.put(id, new WeakReference(value));
        } finally {
            mutex.unlock();
        }
    }

    @Override // app.cache.Cache
    public Object get(Object key) {
        return lookup((Long) key);
    }

    public void remove(Long l) {
        mutex.lock();
        try {
            cache.remove(l);
        } finally {
            mutex.unlock();
        }
    }

    @Override // app.cache.Cache
    public void lock() {
        mutex.lock();
    }

    @Override // app.cache.Cache
    public void put(Object key, Object value) {
        putReference((Long) key, (T) value);
    }

    @Override // app.cache.Cache
    public void remove(Object obj) {
        remove((Long) obj);
    }

    @Override // app.cache.Cache
    public void unlock() {
        mutex.unlock();
    }
}
