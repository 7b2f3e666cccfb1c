/*
 * Records the outcome of OkHttp calls in the CallRecord that NetworkContext.stateMap keeps under
 * the call's Request. On a response it estimates the wire size of the request and response heads,
 * stores the Server-Timing description, and sets POST_EXEC_OK with the code and message. On
 * failure it sets POST_EXEC_ERR with the exception text. Nothing happens when capture is off, the
 * call is null or no record exists.
 */
package app.timing;

import agent.AgentConfig;

import java.io.IOException;
import java.util.Objects;

import logging.Logger;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkTimingHooks {
  @SuppressWarnings({"boxing"})
  public static void onResponseReceived(okhttp3.Call call, Response response) {
    if (!AgentConfig.captureEnabled.get()) return;
    if (call == null) return;
    CallRecord state = NetworkContext.stateMap.get(call.request());
    if (state != null) {
      // Retrieve part payload size
      HttpRequestState httpRequestState = (HttpRequestState) state.requestState;
      // The cast above and this check sit outside the try, so a missing request state, or one that
      // is not an HttpRequestState, makes this method throw.
      Objects.requireNonNull(httpRequestState);
      // OkHttp gives no network response for a reply served only from cache, so the sizes then
      // keep their earlier values.
      Response networkResponse = response.networkResponse();
      if (networkResponse != null) {
        try {
          Request request = networkResponse.request();
          long protocolLength = networkResponse.protocol().toString().length();

          // Adds up the request line and header block, e.g. method GET, file /a and an 8-character
          // protocol give 3+2+8+4, plus the headers, plus 2.
          httpRequestState.requestSize =
              request.method().length() // method
                  + request.url().url().getFile().length() // path name
                  + protocolLength
                  + 4 // 2 spaces + CRLF
                  + httpRequestState.measureHeaders(request.headers().toMultimap()) // headers
                  + 2; // CRLF for end of header section

          httpRequestState.responseSize =
              protocolLength
                  + String.valueOf(networkResponse.code()).length()
                  + networkResponse.message().length()
                  + 4 // 2 spaces + CRLF
                  + httpRequestState.measureHeaders(networkResponse.headers().toMultimap()) // headers
                  + 2; // CRLF for end of header section
        } catch (Exception exception) {
          if (AgentConfig.debugEnabled) {
            Logger.debug("caa-aOkRequestStateParms", exception.getMessage(), exception);
          }
          // Any failure sets both sizes to -1, the same unknown value RequestState starts with.
          httpRequestState.requestSize = -1;
          httpRequestState.responseSize = -1;
        }
      }

      // Server-Timing is read from the response handed to the caller, so it is stored even when
      // there is no network response.
      state.requestState.parseServerTiming(response.headers().values("Server-Timing"));

      RequestState requestState = state.requestState;
      int code = response.code();
      String message = response.message();
      ExecState execState = ExecState.POST_EXEC_OK;
      if (requestState != null) {
        requestState.statusCode = code;
        requestState.message = message;
        requestState.state = execState;
      }
    }
  }

  @SuppressWarnings({"boxing"})
  public static void onRequestFailed(okhttp3.Call call, IOException e) {
    if (!AgentConfig.captureEnabled.get()) return;
    if (call == null) return;

    CallRecord state = NetworkContext.stateMap.get(call.request());
    if (state != null) {
      RequestState requestState = state.requestState;
      String message = e.toString();
      ExecState execState = ExecState.POST_EXEC_ERR;
      if (requestState != null) {
        // 0 marks a failure that has no HTTP status.
        requestState.statusCode = 0;
        requestState.message = message;
        requestState.state = execState;
      }
    }
  }
}
