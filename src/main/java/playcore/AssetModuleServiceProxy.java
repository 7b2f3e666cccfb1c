/*
 * Client side of the asset module service. Each method writes the interface token, the package
 * name, its bundles and the callback binder into a parcel in that order, then sends the parcel as
 * a one-way call under a transaction code of its own: 11, 9, 6, 14, 7, 10 or 5. The write order
 * and the codes must match what the receiving side reads.
 */
package playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class AssetModuleServiceProxy extends BinderProxy implements AssetModuleService {
  public AssetModuleServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
  }

  @Override
  public final void cancelDownload(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    // The 1 before each bundle marks it as present, so any null bundle argument fails with a
    // NullPointerException at writeToParcel.
    parcel.writeInt(1);
    extras.writeToParcel(parcel, 0);
    parcel.writeInt(1);
    additionalBundle.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    transactAndRecycle(11, parcel);
  }

  @Override
  public final void deleteChunks(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeInt(1);
    extras.writeToParcel(parcel, 0);
    parcel.writeInt(1);
    additionalBundle.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    transactAndRecycle(9, parcel);
  }

  @Override
  public final void getChunkState(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeInt(1);
    extras.writeToParcel(parcel, 0);
    parcel.writeInt(1);
    additionalBundle.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    transactAndRecycle(6, parcel);
  }

  @Override
  public final void requestDownloadSizes(
      String packageName, List<Bundle> extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    // writeTypedList writes the element count and then each bundle with its own presence marker; a
    // null list is written as a count of -1.
    parcel.writeTypedList(extras);
    parcel.writeInt(1);
    additionalBundle.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    transactAndRecycle(14, parcel);
  }

  @Override
  public final void notifyChunkTransferred(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeInt(1);
    extras.writeToParcel(parcel, 0);
    parcel.writeInt(1);
    additionalBundle.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    transactAndRecycle(7, parcel);
  }

  @Override
  public final void requestSessionStates(
      String packageName, Bundle extras, AssetModuleCallback intentResolver) throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeInt(1);
    extras.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    // Uses code 10, whereas notifySessionFailed, which has the same argument layout, uses code 5.
    transactAndRecycle(10, parcel);
  }

  @Override
  public final void notifySessionFailed(
      String packageName, Bundle extras, AssetModuleCallback intentResolver) throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeInt(1);
    extras.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) intentResolver);
    transactAndRecycle(5, parcel);
  }
}
