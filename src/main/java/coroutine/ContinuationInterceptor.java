/*
 * Context element declaring interceptContinuation and releaseInterceptedContinuation; its Key
 * singleton is what CombineContexts looks up to keep the interceptor last.
 */
package coroutine;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   int key = createKey();

   static int createKey() {
      return 0;
   }

   <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

   void releaseInterceptedContinuation(Continuation<?> continuation);

   final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
      public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
   }
}
