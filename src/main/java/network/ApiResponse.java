/*
 * Normalizes a Retrofit Response or a thrown error into code, body and message; body is set only
 * for a successful response.
 */
package network;

import java.io.IOException;

import retrofit2.Response;

/**
 * Outcome of an API call delivered through LiveData: the HTTP code with the body, or the error
 * message (code 500 when the call itself failed).
 */
public class ApiResponse<T> {

    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        this.code = 500;
        this.body = null;
        // errorMessage is null when the Throwable has no message.
        this.errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        this.code = response.code();
        if (response.isSuccessful()) {
            this.body = response.body();
            this.errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // Reading the error body consumes it; a failed read leaves message null for
                    // the fallback below.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            // Example: a 404 with an empty or whitespace-only body falls back to the response's
            // HTTP status message.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            this.body = null;
            this.errorMessage = message;
        }
    }
}
