package app.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WeakCacheTest {
    @Test
    public void keepsAndHandsBackValues() {
        WeakCache<String> cache = new WeakCache<>();
        List<String> values = new ArrayList<>();
        for (long id = 0; id < 100; id++) {
            String value = "v" + id;
            values.add(value);
            cache.put(id, value);
        }
        cache.trim(300);
        for (long id = 0; id < 100; id++) {
            assertSame(values.get((int) id), cache.get(id));
        }
        assertSame(values.get(7), cache.peek(7L));

        assertFalse(cache.removeIfEquals(5L, "v5-other"));
        assertTrue(cache.removeIfEquals(5L, values.get(5)));
        assertNull(cache.get(5L));

        cache.removeAll(Arrays.asList(1L, 2L));
        assertNull(cache.get(2L));
        assertSame(values.get(3), cache.get(3L));

        cache.clear();
        assertNull(cache.get(3L));
    }
}
