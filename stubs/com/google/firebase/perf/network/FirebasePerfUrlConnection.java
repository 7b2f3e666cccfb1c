// Stand-in for firebase-perf's com.google.firebase.perf.network.FirebasePerfUrlConnection (not served
// by any registry here): hands the connection back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        // Hands the connection back unwrapped, so no request is timed, unlike firebase-perf.
        return connection;
    }
}
