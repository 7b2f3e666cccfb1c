// Stand-in for Firebase Performance's injection module (firebase-perf is not served here): it
// holds the FirebaseApp that its provider hands out.
package perf;

import com.google.firebase.FirebaseApp;

public class PerformanceModule {

    public FirebaseApp appInstance;
}
