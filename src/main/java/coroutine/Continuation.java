package coroutine;

/**
 * A suspended computation that resumes with a value of type T; interceptors wrap and release it.
 */
public interface Continuation<T> {
}
