/*
 * Delegates to the Play services library's own message tables, so these texts match its standard
 * error dialogs and follow the context's locale.
 */
package common;

import android.content.Context;

import com.google.android.gms.common.internal.ConnectionErrorMessages;

/**
 * Texts shown for a Google Play services availability status.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static String getMessage(Context context, int status) {
        return ConnectionErrorMessages.getErrorMessage(context, status);
    }

    /**
     * The label for the button that starts the resolution.
     */
    public static String getButtonText(Context context, int status) {
        return ConnectionErrorMessages.getErrorDialogButtonMessage(context, status);
    }
}
