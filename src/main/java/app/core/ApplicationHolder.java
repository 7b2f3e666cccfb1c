/*
 * Holds one Application instance, fixed at construction, for providers to read.
 */
package app.core;

import android.app.Application;

public class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
