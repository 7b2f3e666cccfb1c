package app.callbacks;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.bs.ecommerce.viewmodel.CloseCommerceResultViewModel;

import components.DependencyContainer;
import components.InstanceFactory;

import deferred.DeferredProxy;

import logging.EventLogger;

/**
 * Each method casts target to the type its interface needs.
 */
public final class ResultCallbackAdapter
        implements Function, EventLogger, InstanceFactory {

    public final Object target;

    public ResultCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void logEvent(String eventName, Bundle bundle) {
        DeferredProxy proxy = (DeferredProxy) target;
        proxy.eventLogger.logEvent(eventName, bundle);
    }

    @Override
    public Object apply(Object o) {
        return CloseCommerceResultViewModel.fetchCommerceDetail((CloseCommerceResultViewModel) target, (Integer) o);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Every call returns the same target, so the container shares one instance rather than
        // getting a new one.
        return target;
    }
}
