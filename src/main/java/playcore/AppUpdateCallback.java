package playcore;

import android.os.IInterface;

/**
 * Binder callback through which the update service reports back; sent as a strong binder.
 */
public interface AppUpdateCallback extends IInterface {
}
