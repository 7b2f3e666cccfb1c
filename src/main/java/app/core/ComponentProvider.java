package app.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import holders.DefaultHolder;
import inject.InstanceProvider;
import messaging.TopicSubscriber;
import messaging.TopicTask;
import perf.PerformanceModule;
import playcore.ValueSupplier;
import support.ContextComponent;
import tasks.CompletionListener;
import tasks.ResultContinuation;
import tasks.TaskHandle;

/**
 * kind and target pick the role: cancel a ScheduledFuture, subscribe a topic, provide Gson or
 * GaugeManager, or wrap a Context.
 */
public class ComponentProvider implements InstanceProvider, ValueSupplier, ResultContinuation, CompletionListener {

    public final int kind;
    public final Object target;

    public ComponentProvider(Object message, int formatter) {
        this.kind = formatter;
        this.target = message;
    }

    /**
     * cancel(false) does not interrupt a running task; it only stops one that has not started.
     */
    @Override // tasks.CompletionListener
    public void onCompleted(TaskHandle task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // tasks.ResultContinuation
    public TaskHandle continueWithResult(Object obj) {
        String str = (String) this.target;
        TopicSubscriber subscriber = (TopicSubscriber) obj;
        com.google.firebase.messaging.a_2 n = FirebaseMessaging.n;
        Objects.requireNonNull(subscriber);
        // Queues a TopicTask for the topic held in target, then triggers a sync if needed.
        TaskHandle<Void> task = subscriber.schedule(new TopicTask("S", str));
        subscriber.syncIfNeeded();
        return task;
    }

    @Override // inject.InstanceProvider
    public Object get() {
        switch (this.kind) {
            // The ApiUrlUtil is only checked for null; the built object does not depend on it.
            case 0:
                Objects.requireNonNull((ApiUrlUtil) this.target);
                com.google.gson.d_2 builder = new com.google.gson.d_2();
                builder.g = true;
                builder.a();
                return builder.a();
            default:
                Objects.requireNonNull((PerformanceModule) this.target);
                GaugeManager instance = GaugeManager.getInstance();
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
        }
    }

    public ComponentProvider() {
        this.kind = 1;
        this.target = new DefaultHolder();
    }

    @Override // playcore.ValueSupplier
    public Object zza() {
        // The wrapped supplier must yield a Context.
        Context context = (Context) ((ValueSupplier) this.target).zza();
        return new ContextComponent(context);
    }
}
