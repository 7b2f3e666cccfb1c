package playcore;

import android.os.Build;

public final class InstallerFactory {

  public static DexInstaller createInstaller() {
    // Exact API levels only; anything unlisted uses dexcompat.Util.
    switch (Build.VERSION.SDK_INT) {
      case 21: return new dexv21.DexInstallerV21(null);
      case 22: return new dexv22.DexInstallerV22();
      case 23: return new dexv23.DexInstallerV23();
      case 24: return new dexv24.DexInstallerV24();
      case 25: return new com.google.android.play.core.appupdate.d_2();
      case 26: return new com.google.android.play.core.assetpacks.y0_2();
      case 27:
        // Level 27 previews fall back to the default installer.
        if (Build.VERSION.PREVIEW_SDK_INT == 0) {
          return new DexInstallerV27();
        }
        break;
      default: break;
    }

    return new dexcompat.Util();
  }
}
