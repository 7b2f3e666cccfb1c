// Stand-in for the monitoring agent's visit session (no registry serves the agent): the current visit,
// its number, the server it reports to, its user tag and the event kinds it may record.
package agentsession;

import android.os.SystemClock;

import java.util.EnumSet;
import java.util.Set;

import agent.AgentEvent;

public class VisitSession {

    private static VisitSession current;
    private static int lastNumber = 0;

    public final int sessionNumber;
    public final int serverId = 1;
    public final Set<AgentEvent.Kind> collected = EnumSet.allOf(AgentEvent.Kind.class);
    public String userTag;
    private final long start;

    private VisitSession(int sessionNumber) {
        this.sessionNumber = sessionNumber;
        this.start = SystemClock.elapsedRealtime();
    }

    /**
     * The current visit. A new one is started when startNew is set, or when there is none and
     * create is set; otherwise null when there is none.
     */
    public static synchronized VisitSession obtain(boolean create, boolean startNew) {
        if (startNew || (current == null && create)) {
            current = new VisitSession(++lastNumber);
        }
        return current;
    }

    public boolean allows(AgentEvent.Kind kind) {
        return collected.contains(kind);
    }

    /** Milliseconds since the visit started. */
    public long elapsedTime() {
        return SystemClock.elapsedRealtime() - start;
    }
}
