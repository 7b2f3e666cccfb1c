// Stand-in for the monitoring agent's end-of-visit event (no registry serves the agent).
package agent;

import agentsession.VisitSession;

public class EndVisitEvent extends AgentEvent {

    public final VisitSession session;
    public final int endVisitType;

    public EndVisitEvent(VisitSession session, int endVisitType) {
        super(Kind.END_VISIT);
        this.session = session;
        this.endVisitType = endVisitType;
    }
}
