/*
 * A separate-chaining map for long keys that needs no boxing. slot folds the key's two 32-bit
 * halves and takes a non-negative remainder. Each slot holds a singly linked chain with the newest
 * entry at its head. put doubles the table once size passes four thirds of the slot count, and
 * rehashing moves the existing entries rather than copying them.
 */
package collections;

/**
 * Hash map keyed by primitive longs, with a chain of entries per slot. size and table are open so
 * an owner can empty the map in place.
 */
public final class LongKeyMap<V> {

    /**
     * A chain node. Its key never changes, and put replaces its value in place.
     */
    public static final class Entry<V> {
        public final long key;
        public V value;
        public Entry<V> next;

        Entry(long key, V value, Entry<V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    /**
     * Starts with 16 slots. put and ensureCapacity never make it smaller.
     */
    public Entry<V>[] table;
    /**
     * Must equal the number of entries in the chains, so an owner that empties table in place must
     * reset this too.
     */
    public int size;

    public LongKeyMap() {
        table = newTable(16);
    }

    @SuppressWarnings("unchecked")
    private static <V> Entry<V>[] newTable(int capacity) {
        return (Entry<V>[]) new Entry[capacity];
    }

    private static int slot(long key, int length) {
        // Example: key 0x1_00000002 folds to 1 ^ 2 = 3, so with 16 slots it lands in slot 3. The
        // mask clears the sign bit, so the remainder is never negative.
        int hash = ((int) (key >>> 32)) ^ (int) key;
        return (hash & 0x7fffffff) % length;
    }

    public V get(long key) {
        for (Entry<V> entry = table[slot(key, table.length)]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry.value;
            }
        }
        // A missing key and a key mapped to null both give null.
        return null;
    }

    /**
     * Returns the value the key held before, or null.
     */
    public V put(long key, V value) {
        int index = slot(key, table.length);
        // An existing key keeps its entry and its place in the chain, and size does not change.
        for (Entry<V> entry = table[index]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                V old = entry.value;
                entry.value = value;
                return old;
            }
        }
        // New entries go to the head of the chain.
        table[index] = new Entry<>(key, value, table[index]);
        size++;
        // keeps chains short: grows once there are more entries than 4/3 of the slots
        if (size > table.length * 4 / 3) {
            // With 16 slots the limit is 16 * 4 / 3 = 21, so the 22nd entry doubles the table to
            // 32.
            ensureCapacity(table.length * 2);
        }
        return null;
    }

    public V remove(long key) {
        int index = slot(key, table.length);
        Entry<V> previous = null;
        // previous trails entry so that a match can be unlinked. A match at the head moves the
        // slot to point at its successor instead.
        for (Entry<V> entry = table[index]; entry != null; previous = entry, entry = entry.next) {
            if (entry.key == key) {
                if (previous == null) {
                    table[index] = entry.next;
                } else {
                    previous.next = entry.next;
                }
                size--;
                return entry.value;
            }
        }
        return null;
    }

    /**
     * Rehashes into at least the given number of slots; never shrinks.
     */
    public void ensureCapacity(int capacity) {
        if (capacity <= table.length) {
            return;
        }
        Entry<V>[] newTable = newTable(capacity);
        for (Entry<V> head : table) {
            Entry<V> entry = head;
            while (entry != null) {
                // next is saved first because entry.next is overwritten when the entry is pushed
                // onto its new chain. Chain order may reverse, and lookups don't depend on it.
                Entry<V> next = entry.next;
                int index = slot(entry.key, capacity);
                entry.next = newTable[index];
                newTable[index] = entry;
                entry = next;
            }
        }
        table = newTable;
    }
}
