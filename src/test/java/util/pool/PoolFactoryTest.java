package util.pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PoolFactoryTest {
    static final class Item implements PoolFactory.Poolable {
        final StateVerifier.DefaultStateVerifier verifier = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void releasedItemIsHandedBackAndMarked() {
        Pools.Pool<Item> pool = PoolFactory.create(2, Item::new);
        Item item = pool.acquire();
        item.getStateVerifier().verify();

        assertTrue(pool.release(item));
        try {
            item.getStateVerifier().verify();
            fail("released item passed verify");
        } catch (IllegalStateException expected) {
        }

        assertSame(item, pool.acquire());
        item.getStateVerifier().verify();
    }
}
