// Stand-in for the Huawei security kit (KFS) string helper that builds constraint messages; no
// registry serves it.
package common;

import android.text.TextUtils;

import constraints.NotEmpty;

public final class ConstraintMessages {
    private ConstraintMessages() {
    }

    /**
     * The annotation's own message, or "<field> can't be empty" when it gives none.
     */
    public static String buildMessage(NotEmpty annotation, String fieldName) {
        String message = annotation.message();
        return TextUtils.isEmpty(message) ? fieldName + " can't be empty" : message;
    }
}
