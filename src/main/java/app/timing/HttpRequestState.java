package app.timing;

import agent.AgentConfig;

import java.util.List;
import java.util.Map;

import logging.Logger;

public class HttpRequestState extends RequestState {
  @Override
  public String getUrl() {
    throw null;
  }

  @Override
  public String getAddress() {
    throw null;
  }

  @Override
  public String getPath() {
    throw null;
  }

  public final long measureHeaders(Map<String, List<String>> headers) {
    long size = 0;
    // Parse header map to estimate header size
    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
      // The extra 4 covers ": " and CRLF, e.g. "Host: a.b" counts 4 + 3 + 4 = 11. Each value of a
      // repeated key counts the key again.
      long keySize = entry.getKey().length() + 4;
      for (String v : entry.getValue()) {
        size += v.length() + keySize;
      }
      // A special case, accommodate the content-length header, which is the payload size
      if ("Content-Length".equalsIgnoreCase(entry.getKey()) && entry.getValue().size() > 0) {
        try {
          // and add content size for known value
          size += Long.parseLong(entry.getValue().get(0));
        } catch (NumberFormatException ignore) {
          if (AgentConfig.debugEnabled) {
            Logger.debug(
                "caa-aOkRequestStateParms",
                "invalid content length",
                ignore);
          }
        }
      }
    }
    return size;
  }

  @Override
  public String getHost() {
    return "NA";
  }

  protected HttpRequestState() {
    super(null, null, 0);
  }
}
