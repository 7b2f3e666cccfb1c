/*
 * Folding step used by Element.plus: it adds one element to an accumulated context, replacing any
 * entry with the same key and keeping a ContinuationInterceptor as the last, outermost entry.
 */
package coroutine;

import checks.Util;

import functions.BinaryFunction;

import lambdas.FunctionBase;

public final class CombineContexts extends FunctionBase
      implements BinaryFunction<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
   public static final CombineContexts INSTANCE = new CombineContexts();

   @Override
   public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
      CoroutineContext left = element;
      Util.checkParameterNotNull(acc, "acc");
      Util.checkParameterNotNull(left, "element");
      // For example, with acc = A and element = B under a different key and no interceptor,
      // removed is A, so the result is CombinedContext(A, B); if B's key equals A's, removed is
      // empty and B alone is returned.
      CoroutineContext removed = acc.minusKey(element.getKey());
      EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
      if (removed != empty) {
         ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
         ContinuationInterceptor interceptor = removed.get(key);
         if (interceptor == null) {
            left = new CombinedContext(removed, element);
         } else {
            CoroutineContext rest = removed.minusKey(key);
            if (rest == empty) {
               left = new CombinedContext(left, interceptor);
            } else {
               left = new CombinedContext(new CombinedContext(rest, element), interceptor);
            }
         }
      }
      return left;
   }

   public CombineContexts() {
      super(2);
   }
}
