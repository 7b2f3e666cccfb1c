/*
 * Loading state with payload and error; the factories fix the status, and LOADING is built only
 * through the constructor.
 */
package network;

import errors.ErrorInfo;

/**
 * A value together with the state of its loading.
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING}

    public final Status status;
    public final T data;
    public final ErrorInfo error;

    public Resource(Status status, T data, ErrorInfo error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Data is passed through with the error, so a caller can keep showing earlier data; it may be
     * null.
     */
    public static <T> Resource<T> error(ErrorInfo error, T data) {
        return new Resource<>(Status.ERROR, data, error);
    }
}
