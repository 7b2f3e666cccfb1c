/*
 * Shared base for the receiving-side stubs. It registers itself under a descriptor and routes
 * incoming transactions to dispatchTransaction, which subclasses override. Application codes have
 * their interface token checked first; system codes are offered to Binder before dispatch.
 */
package playcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  public boolean dispatchTransaction(int code, Parcel inParcel, Parcel outParcel, int flags)
      throws RemoteException {
    // Subclasses must override this method to decode calls; the base version throws a
    // NullPointerException.
    throw null;
  }

  @Override
  public final boolean onTransact(int code, Parcel inParcel, Parcel outParcel, int flags)
      throws RemoteException {
    // Codes above 0x00FFFFFF (LAST_CALL_TRANSACTION) are system transactions such as interface
    // queries, so Binder gets the first chance to handle them.
    if (code > 0x00FFFFFF) {
      if (super.onTransact(code, inParcel, outParcel, flags)) {
        return true;
      }
    } else {
      // For application codes, enforceInterface throws SecurityException unless the parcel starts
      // with this stub's descriptor.
      inParcel.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, inParcel, outParcel, flags);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
