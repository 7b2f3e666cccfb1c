/*
 * Keyed set of elements that can be queried, folded, merged with plus and shrunk with minusKey; an
 * Element is itself a one-entry context. DefaultImpls gives the single-element behavior shared by
 * elements.
 */
package coroutine;

import checks.Util;

import functions.BinaryFunction;

public interface CoroutineContext {
   <E extends Element> E get(Key<E> key);

   <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation);

   CoroutineContext plus(CoroutineContext context);

   CoroutineContext minusKey(Key<?> key);

   public interface Key<E extends CoroutineContext.Element> {
   }

   public interface Element extends CoroutineContext {
      Key<?> getKey();

      @Override
      <E extends CoroutineContext.Element> E get(Key<E> key);

      public static final class DefaultImpls {
         public static <R> R fold(CoroutineContext.Element element, R initial,
               BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return operation.invoke(initial, element);
         }

         public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, Key<E> key) {
            return Util.areEqual(element.getKey(), key) ? (E) element : null;
         }

         public static CoroutineContext minusKey(CoroutineContext.Element element, Key<?> key) {
            // Removing an element's own key yields the empty context; any other key leaves it
            // unchanged.
            return Util.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
         }

         public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
            Util.checkParameterNotNull(context, "context");
            // Adding the empty context returns this element; otherwise the other context is folded
            // starting from this element, so CombineContexts merges them and a later entry
            // replaces one with the same key.
            return context != EmptyCoroutineContext.INSTANCE
                  ? context.fold(element, CombineContexts.INSTANCE)
                  : element;
         }
      }
   }
}
