/*
 * Client side of the update service. It writes the arguments into a parcel in a fixed order and
 * sends that parcel as a one-way binder call.
 */
package playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends BinderProxy implements AppUpdateService {

  public AppUpdateServiceProxy(IBinder b) {
    super(b, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }

  @Override
  public final void requestUpdateInfo(String packageName, Bundle extras, AppUpdateCallback callback)
      throws RemoteException {
    Parcel p = createRequestParcel();
    p.writeString(packageName);
    // The 1 marks the bundle as present before its contents are written, so a null extras fails
    // with a NullPointerException at writeToParcel.
    p.writeInt(1);
    extras.writeToParcel(p, 0);
    p.writeStrongBinder((IBinder) callback);
    // Transaction code 2 selects requestUpdateInfo on the receiving side; BinderProxy sends it
    // one-way and recycles the parcel.
    transactAndRecycle(2, p);
  }
}
