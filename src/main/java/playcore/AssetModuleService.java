/*
 * Binder interface for asset module requests: cancelling, deleting chunks, chunk state, download
 * sizes, transfer and failure notices, and session states. Each call carries a package name and a
 * callback binder.
 */
package playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleService extends IInterface {
  void cancelDownload(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException;

  void deleteChunks(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException;

  void getChunkState(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException;

  /**
   * Unlike the other calls, this one takes a list of bundles instead of a single extras bundle.
   */
  void requestDownloadSizes(
      String packageName, List<Bundle> extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException;

  void notifyChunkTransferred(
      String packageName, Bundle extras, Bundle additionalBundle, AssetModuleCallback intentResolver)
      throws RemoteException;

  /**
   * This call and notifySessionFailed carry only one bundle, not two.
   */
  void requestSessionStates(
      String packageName, Bundle extras, AssetModuleCallback intentResolver) throws RemoteException;

  void notifySessionFailed(
      String packageName, Bundle extras, AssetModuleCallback intentResolver) throws RemoteException;
}
