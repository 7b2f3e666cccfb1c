// Stand-in for the monitoring agent's logger (no registry serves the agent).
package agentlog;

import android.util.Log;

public class AgentLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
