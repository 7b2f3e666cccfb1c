/*
 * Static helper over PlatformVersion from Google Play services; the private constructor blocks
 * instances, so call supportsDeviceProtectedStorage() statically.
 */
package flags;

import com.google.android.gms.common.util.PlatformVersion;

public final class PlatformVersions {
    private PlatformVersions() {
    }

    /**
     * Device-protected storage exists from Android 7.0 (N).
     */
    public static boolean supportsDeviceProtectedStorage() {
        return PlatformVersion.isAtLeastN();
    }
}
