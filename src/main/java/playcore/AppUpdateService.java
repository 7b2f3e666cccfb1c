/*
 * Binder interface with one call, which sends a package name, an extras bundle and a callback
 * binder to request update information.
 */
package playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService extends IInterface {
  void requestUpdateInfo(String packageName, Bundle extras, AppUpdateCallback callback)
      throws RemoteException;
}
