/*
 * Map shared across the whole process, from each OkHttp request to its record. ConcurrentHashMap
 * rejects null keys and null values.
 */
package app.timing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;

/**
 * Calls being tracked, keyed by their request.
 */
public final class NetworkContext {
  public static final Map<Request, CallRecord> stateMap = new ConcurrentHashMap<>();
}
