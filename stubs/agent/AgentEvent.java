// Stand-in for the monitoring agent's event base (no registry serves the agent): an event of one
// kind, stamped with its time within the visit.
package agent;

public abstract class AgentEvent {

    public enum Kind {
        END_VISIT, IDENTIFY_USER
    }

    public final Kind kind;
    private long time;

    protected AgentEvent(Kind kind) {
        this.kind = kind;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
