/*
 * Holds one message string; Resource.error carries it next to any data.
 */
package errors;

/**
 * Why a request failed, as shown to the user.
 */
public class ErrorInfo {

    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
