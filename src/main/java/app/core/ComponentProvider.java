/*
 * A small adapter whose behavior depends on what target holds: it serves as a dependency provider,
 * a task success continuation, a task completion listener and a value supplier. For get, kind 0
 * builds a Gson instance that writes null fields, and any other kind returns the GaugeManager
 * singleton. Each callback casts target to the type it needs, so an instance works only in the
 * role its target matches.
 */
package app.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import com.google.gson.GsonBuilder;
import javax.inject.Provider;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.OnCompleteListener;
import perf.PerformanceModule;
import playcore.ValueSupplier;
import support.ContextComponent;
import com.google.android.gms.tasks.Task;

public class ComponentProvider implements Provider, ValueSupplier, SuccessContinuation, OnCompleteListener {

    public final int kind;
    public final Object target;

    public ComponentProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // OnCompleteListener
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // SuccessContinuation
    public Task then(Object obj) {
        String topic = (String) this.target;
        FirebaseMessaging subscriber = (FirebaseMessaging) obj;
        Objects.requireNonNull(subscriber);
        // Subscribes to the topic held in target.
        Task<Void> task = subscriber.subscribeToTopic(topic);
        return task;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull((ApiUrlUtil) this.target);
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                return builder.create();
            default:
                Objects.requireNonNull((PerformanceModule) this.target);
                GaugeManager instance = GaugeManager.getInstance();
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
        }
    }

    /**
     * Kind 1 with a fresh PerformanceModule makes get return the GaugeManager singleton.
     */
    public ComponentProvider() {
        this.kind = 1;
        this.target = new PerformanceModule();
    }

    @Override // playcore.ValueSupplier
    public Object supply() {
        // target must be a supplier of a Context; that Context is wrapped in a new
        // ContextComponent.
        Context context = (Context) ((ValueSupplier) this.target).supply();
        return new ContextComponent(context);
    }
}
