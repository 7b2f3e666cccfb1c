/*
 * An immutable chain of context elements that grows to the right, where each node pairs the
 * earlier context with one element. get searches from newest to oldest, and fold visits from
 * oldest to newest. plus merges another context one element at a time, and minusKey rebuilds only
 * the nodes it has to.
 */
package coroutine;

import checks.Util;

import functions.BinaryFunction;

/**
 * A context of two or more elements: left holds the earlier ones, element the one added last.
 * Lookups start at element and walk left.
 */
public final class CombinedContext implements CoroutineContext {
   private final CoroutineContext left;
   private final CoroutineContext.Element element;

   public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
      // Fails fast and names the parameter that was null.
      Util.checkParameterNotNull(left, "left");
      Util.checkParameterNotNull(element, "element");
      this.left = left;
      this.element = element;
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Util.checkParameterNotNull(key, "key");
      CombinedContext cur = this;
      while (true) {
         E found = cur.element.get(key);
         if (found != null) {
            return found;
         }
         CoroutineContext next = cur.left;
         // The innermost left is not a CombinedContext, so the loop hands the lookup to it and
         // stops.
         if (!(next instanceof CombinedContext)) {
            return next.get(key);
         }
         cur = (CombinedContext) next;
      }
   }

   @Override
   public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Util.checkParameterNotNull(operation, "operation");
      // Recurses left first, so for ((A, B), C) the operation sees A, then B, then C.
      return operation.invoke(left.fold(initial, operation), element);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      Util.checkParameterNotNull(context, "context");
      // Adding the empty context returns this unchanged. Otherwise CombineContexts folds each
      // element of context onto this.
      return context != EmptyCoroutineContext.INSTANCE
            ? context.fold(this, CombineContexts.INSTANCE)
            : this;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Util.checkParameterNotNull(key, "key");
      // The key is on the newest element, so dropping it leaves just left.
      if (element.get(key) != null) {
         return left;
      }
      CoroutineContext newLeft = left.minusKey(key);
      // Getting the same instance back means the key was absent, so no new node is made.
      if (newLeft == left) {
         return this;
      }
      if (newLeft == EmptyCoroutineContext.INSTANCE) {
         // Once left is empty, the lone element is the whole context and needs no wrapper.
         return element;
      }
      return new CombinedContext(newLeft, element);
   }
}
