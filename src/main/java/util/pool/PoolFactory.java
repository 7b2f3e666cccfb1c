/*
 * Builds synchronized object pools that make a new instance through a Factory when empty and run a
 * Resetter on each release. For Poolable items, acquire clears and release sets the released flag
 * on their state verifier, so that verifier's verify() throws for an item that has been handed
 * back. create uses a SynchronizedPool of the given capacity and the no-op resetter.
 */
package util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class PoolFactory {

  public static interface Poolable {
    @NonNull
    StateVerifier getStateVerifier();
  }


  @NonNull
  public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
    final Pools.Pool<T> items = new Pools.SynchronizedPool<>(size);
    @SuppressWarnings("unchecked")
    final Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
    return new SynchronizedFactoryPool<>(items, factory, resetter);
  }

  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  public static final class SynchronizedFactoryPool<T> implements Pools.Pool<T> {

    public final Resetter<T> resetter;

    public final Factory<T> factory;

    public final Pools.Pool<T> pool;


    public SynchronizedFactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty pool falls back to the factory, so the size limits only how many items are kept,
      // not how many can be handed out.
      if (result == null) {
        result = factory.createInstance();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // A Poolable item must return a DefaultStateVerifier, or this cast throws
      // ClassCastException.
      if (result instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getStateVerifier()).released = false;
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getStateVerifier()).released = true;
      }
      // The reset runs before the item re-enters the pool, so the next acquire gets an already
      // reset object.
      resetter.reset(instance);
      // Returns false when the pool already holds its capacity, leaving the instance unpooled
      // though it was still flagged and reset.
      return pool.release(instance);
    }
  }

  public interface Factory<T> {

    T createInstance();
  }

  public interface Resetter<T> {

    void reset(@NonNull T object);
  }
}
