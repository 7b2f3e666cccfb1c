// Stand-in for Play Core's context module (an internal of com.google.android.play:core): holds the
// Context the other Play Core providers are built from.
package support;

import android.content.Context;

public class ContextComponent {

    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
