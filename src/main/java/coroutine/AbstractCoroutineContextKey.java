package coroutine;

/**
 * Provides typed {@code key} implementation.
 */
public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B>
      implements CoroutineContext.Key<E> {
}
