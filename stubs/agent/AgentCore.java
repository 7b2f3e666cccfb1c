// Stand-in for the monitoring agent's core (no registry serves the agent): queues the app's agent
// events and, on flush, writes them to the log instead of sending them to a monitoring server.
package agent;

import java.util.ArrayList;
import java.util.List;

import agentlog.AgentLog;
import agentsession.VisitSession;

public class AgentCore {

    public static final String TAG = "AgentCore";

    private static final List<AgentEvent> QUEUE = new ArrayList<>();

    public static synchronized void addEvent(AgentEvent event, long time) {
        event.setTime(time);
        QUEUE.add(event);
    }

    /** Tags the visit with its user; the session's userTag is the name (null for none). */
    public static void identifyUser(VisitSession session) {
        if (AgentDebug.enabled) {
            AgentLog.debug(TAG, "Visit " + session.sessionNumber + " user: " + session.userTag);
        }
    }

    public static synchronized void flush(boolean force, int serverId) {
        if (!force && QUEUE.isEmpty()) {
            return;
        }
        for (AgentEvent event : QUEUE) {
            AgentLog.debug(TAG, "server " + serverId + ": " + event.kind + " at " + event.getTime());
        }
        QUEUE.clear();
    }
}
