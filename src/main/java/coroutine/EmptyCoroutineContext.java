/*
 * Singleton context with no elements that acts as the identity: get finds nothing, fold returns
 * the initial value, plus returns the other context, and minusKey returns itself.
 */
package coroutine;

import checks.Util;

import functions.BinaryFunction;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
   private static final long serialVersionUID = 0L;

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Util.checkParameterNotNull(key, "key");
      return null;
   }

   @Override
   public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Util.checkParameterNotNull(operation, "operation");
      return initial;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      Util.checkParameterNotNull(context, "context");
      return context;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Util.checkParameterNotNull(key, "key");
      return this;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }

   /**
    * Deserialization returns INSTANCE so the singleton stays unique; CombineContexts and
    * DefaultImpls.plus test for emptiness by reference, which a second copy would fail.
    */
   private final Object readResolve() {
      return INSTANCE;
   }
}
