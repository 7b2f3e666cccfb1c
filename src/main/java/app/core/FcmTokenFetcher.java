/*
 * Turns a finished task's Bundle into a registration token string, and separately supplies a
 * thread-per-task executor from the same stored object. then() returns "registration_id", or else
 * "unregistered", and turns an error entry or a missing result into an IOException. get() instead
 * treats instanceId as an ExecutorModule. sneakyThrow lets then() throw that IOException itself,
 * not wrapped, without declaring it.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import di.ExecutorModule;

import java.io.IOException;
import java.util.Objects;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import javax.inject.Provider;

public final class FcmTokenFetcher implements Provider, Continuation {
    public final Object instanceId;

    public FcmTokenFetcher(Object instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public Object then(Task task) {
        try {
            Objects.requireNonNull(this.instanceId);
            // If the task failed with an IOException, getResult rethrows that exception as is.
            Bundle result = (Bundle)task.getResult(IOException.class);
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            } else {
                String token = result.getString("registration_id");
                if (token == null) {
                    // The "unregistered" value is the fallback, so an unregistration reply also
                    // returns a string.
                    token = result.getString("unregistered");
                    if (token == null) {
                        String error = result.getString("error");
                        // "RST" becomes INSTANCE_ID_RESET; any other error text becomes the
                        // message as given, e.g. error "TIMEOUT" gives IOException("TIMEOUT").
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            throw new IOException(error);
                        } else {
                            String response = String.valueOf(result);
                            // 21 is the length of "Unexpected response: ", and the new Throwable
                            // puts the calling stack in the log.
                            Log.w("FirebaseMessaging", (new StringBuilder(response.length() + 21)).append("Unexpected response: ").append(response).toString(), new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        return token;
                    }
                } else {
                    return token;
                }
            }
        } catch (Throwable thrown) {
            // The call never returns, since sneakyThrow always throws; its return type only lets
            // this line read as a throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object get() {
        // instanceId must be an ExecutorModule here, or the cast throws ClassCastException.
        ExecutorModule module = (ExecutorModule) instanceId;
        Objects.requireNonNull(module);
        return new ThreadPerTaskExecutor(module);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
