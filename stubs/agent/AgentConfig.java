// Stand-in for the monitoring agent's configuration (no registry serves the agent): how a visit ends.
package agent;

public class AgentConfig {

    public static volatile AgentConfig current = new AgentConfig();

    /** The end-of-visit kind sent when the app ends a visit itself. */
    public int endVisitType = 0;

    /** Whether the agent logs its own debug output. */
    public static volatile boolean debugEnabled;

    /** Whether web requests are captured; the network hooks do nothing while it is off. */
    public static final java.util.concurrent.atomic.AtomicBoolean captureEnabled =
            new java.util.concurrent.atomic.AtomicBoolean(false);
}
