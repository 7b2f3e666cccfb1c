/*
 * Binder interface identified by a fixed descriptor string. Stub.asInterface returns the
 * in-process implementation when queryLocalInterface finds one, otherwise an ObjectWrapperProxy
 * over the binder; a null binder yields null.
 */
package app.fragment;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import playcore.BinderStub;

public interface ObjectWrapper extends IInterface {

    public static abstract class Stub extends BinderStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper asInterface(@NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
