/*
 * Holds what is measured for one request: execution state, status, message, estimated sizes and a
 * Server-Timing description. Subclasses supply the host, URL, address and path, and toString
 * combines them with the state and the request.
 */
package app.timing;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RequestState {
  public RequestSource request;

  /**
   * -1 means the size was not measured or could not be estimated.
   */
  public long requestSize = -1;
  public long responseSize = -1;
  public boolean enabled = true;

  public String serverTimingDesc = null;

  public ExecState state;
  public int statusCode;
  public String message;
  public String label;

  public RequestState(RequestSource request, ExecState state, int code) {
    this.request = request;
    this.state = state;
    this.statusCode = code;
  }

  public abstract String getHost();

  public abstract String getUrl();

  public abstract String getAddress();

  public abstract String getPath();

  // Takes the description of the first "dtSInfo" entry, cut to at most 50 characters
  public void parseServerTiming(List<String> values) {
    // Skips dtSInfo;desc= and an optional quote, then captures as little as it can up to a quote,
    // a semicolon or the end, e.g. dtSInfo;desc="abc";dur=1 gives abc.
    Pattern p = Pattern.compile("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)");
    String parsed = null;
    if (values != null) {
      Iterator<String> iterator = values.iterator();
      while (iterator.hasNext()) {
        Matcher m = p.matcher(iterator.next());
        if (m.find()) {
          String desc = m.group(1);
          if (desc != null && desc.length() > 50) {
            desc = desc.substring(0, 50);
          }
          parsed = desc;
          break;
        }
      }
    }
    // This is null when values is null or nothing matches, and it replaces any earlier
    // description.
    this.serverTimingDesc = parsed;
  }

  @Override
  public String toString() {
    return String.format(
        "%s of %s.%s to %s",
        state, getHost(), request, getUrl());
  }
}
