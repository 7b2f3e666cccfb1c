// Stand-in for the monitoring agent's run state (the agent auto-instrumentation hooks; no registry
// serves the agent). Nothing in this app starts the agent, so it reports itself as not running and
// the app's agent calls are skipped.
package agent;

public class AgentState {

    static volatile boolean running = false;

    public static boolean isRunning() {
        return running;
    }
}
