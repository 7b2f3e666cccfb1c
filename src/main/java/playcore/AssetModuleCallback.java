package playcore;

import android.os.IInterface;

/**
 * Binder callback through which the asset module service reports back; sent as a strong binder.
 */
public interface AssetModuleCallback extends IInterface {
}
