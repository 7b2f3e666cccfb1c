package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineContextTest {
    static final class Name extends AbstractCoroutineContextElement {
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() {};
        Name() { super(KEY); }
    }

    static final class Id extends AbstractCoroutineContextElement {
        static final CoroutineContext.Key<Id> KEY = new CoroutineContext.Key<Id>() {};
        Id() { super(KEY); }
    }

    static final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Interceptor() { super(ContinuationInterceptor.Key.INSTANCE); }
        @Override public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) { return null; }
        @Override public void releaseInterceptedContinuation(Continuation<?> continuation) { }
    }

    @Test
    public void combineLookUpAndRemove() {
        Name a = new Name();
        Id b = new Id();
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a));

        CoroutineContext ab = a.plus(b);
        assertSame(a, ab.get(Name.KEY));
        assertSame(b, ab.get(Id.KEY));
        assertSame(b, ab.minusKey(Name.KEY));
        assertSame(a, ab.minusKey(Id.KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, ab.minusKey(Name.KEY).minusKey(Id.KEY));

        Name a2 = new Name();
        assertSame(a2, ab.plus(a2).get(Name.KEY));
        assertNull(a.get(Id.KEY));
    }

    @Test
    public void interceptorStaysLast() {
        Interceptor i = new Interceptor();
        Name a = new Name();
        Id b = new Id();
        List<Object> order = new ArrayList<>();
        i.plus(a).plus(b).fold(order, (acc, element) -> {
            acc.add(element);
            return acc;
        });
        assertEquals(List.of(a, b, i), order);
    }
}
