/*
 * Wraps a binder as an ObjectWrapper, passing BinderProxy the same descriptor that Stub uses.
 */
package app.fragment;

import android.os.IBinder;

import playcore.BinderProxy;

public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
