package app.callbacks;

import android.util.Log;

import androidx.arch.core.util.Function;

import com.bs.ecommerce.viewmodel.CloseCommerceMapViewModel;

import configstore.ConfigCache;
import configstore.ConfigSnapshot;
import configstore.ConfigStorage;

import deferred.DeferredProxy;

import events.EventHandler;
import events.HandlerRegistry;
import events.PlaceholderHandlerRegistry;

import experiments.ExperimentException;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import remote.ConfigClient;

import tasks.ResultContinuation;
import tasks.TaskContinuation;
import tasks.TaskResult;
import tasks.TaskResults;

/**
 * One instance serves several callback interfaces. Each method casts target to the type its
 * interface needs, so a mismatched target only fails, with ClassCastException, when that method
 * runs.
 */
public final class CallbackAdapter
          implements Function, HandlerRegistry,
          TaskContinuation, ResultContinuation {

    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        return CloseCommerceMapViewModel.fetchCurrentLocation((CloseCommerceMapViewModel) target, (Void) o);
    }

    /**
     * Returns true whenever the task succeeded, even if the result is null or experiment handling
     * fails, and false otherwise.
     */
    @Override
    public Object then(TaskResult task) {
        ConfigClient client = (ConfigClient) target;
        boolean activated;
        if (task.isSuccessful()) {
            // The activated values are now live, so the cached copy and its file are cleared.
            ConfigCache cache = client.activatedCache;
            synchronized (cache) {
                cache.cachedResult = TaskResults.completed(null);
            }
            ConfigStorage storage = cache.storage;
            // The cache and the storage are locked one after the other, never nested.
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigSnapshot) task.getResult()).experiments;
                // Without a tracker, the experiments are not parsed at all.
                if (client.experimentTracker != null) {
                    try {
                        List<Map<String, String>> list = ConfigClient.parseExperiments(experiments);
                        client.experimentTracker.replaceExperiments(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ExperimentException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    /**
     * The returned task always holds target; o only has to pass the ConfigSnapshot cast.
     */
    @Override
    public TaskResult continueWith(Object o) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) target;

        ConfigSnapshot snapshot = (ConfigSnapshot) o;

        int[] backoffTable = com.google.firebase.remoteconfig.internal.a_2.j;

        return TaskResults.completed(response);
    }

    @Override
    public void registerHandler(EventHandler callback) {
        DeferredProxy proxy = (DeferredProxy) target;
        // Holding the proxy's lock keeps the placeholder check and both registrations together.
        synchronized (proxy) {
            // While only the placeholder is registered, handlers are also kept for later.
            if (proxy.registry instanceof PlaceholderHandlerRegistry) {
                proxy.pendingHandlers.add(callback);
            }
            proxy.registry.registerHandler(callback);
        }
    }
}
