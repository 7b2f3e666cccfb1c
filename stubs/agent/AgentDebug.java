// Stand-in for the monitoring agent's debug switch (no registry serves the agent).
package agent;

public class AgentDebug {

    public static volatile boolean enabled = false;
}
