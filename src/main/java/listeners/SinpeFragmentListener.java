/*
 * Single callback receiving the Uri of the contact that was picked.
 */
package listeners;

import android.net.Uri;

public interface SinpeFragmentListener {
    void onContactPicked(Uri contactUri);
}
