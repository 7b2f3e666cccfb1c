/*
 * Shared base for the client proxies. It holds the remote binder and the interface descriptor,
 * creates request parcels that start with that descriptor, and sends each parcel as a one-way
 * transaction.
 */
package playcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

  public final IBinder binder;
  public final String descriptor;

  public BinderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  public final Parcel createRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The token goes first so that the receiving side can check the descriptor before it reads any
    // arguments.
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  public final void transactAndRecycle(int value, Parcel parcel) throws RemoteException {
    try {
      // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not wait for
      // the remote side to finish.
      this.binder.transact(value, parcel, null, 1);
    } finally {
      // Recycling in finally returns the parcel to the pool even when transact throws
      // RemoteException; the parcel must not be used after this call.
      parcel.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
