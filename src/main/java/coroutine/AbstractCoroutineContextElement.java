/*
 * Base class for context elements that stand alone as a one-entry context. It stores the element's
 * key and routes get, fold, minusKey and plus to CoroutineContext.Element.DefaultImpls after
 * checking each argument with Util, so a subclass needs only to pass its key.
 */
package coroutine;

import checks.Util;

import functions.BinaryFunction;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
   private final CoroutineContext.Key<?> key;

   public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {
      Util.checkParameterNotNull(key, "key");
      this.key = key;
   }

   @Override
   public CoroutineContext.Key<?> getKey() {
      return this.key;
   }

   @Override
   public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Util.checkParameterNotNull(operation, "operation");
      // fold calls operation once with initial and this element, since a single element is the
      // whole context.
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Util.checkParameterNotNull(key, "key");
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Util.checkParameterNotNull(key, "key");
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      Util.checkParameterNotNull(context, "context");
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
