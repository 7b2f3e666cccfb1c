package activity;

import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.u_2;

import background.SharedState;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.huawei.agconnect.apms.instrument.SQLiteInstrumentation;

import config.StoreSetting;

import deferred.DeferredValue;
import deferred.Provider;

import java.util.Objects;

import listeners.SuccessListener;

import persistence.EventStore;

import transport.EventContext;

/**
 * Three callbacks in one class; what first and second hold depends on which method is called.
 */
public final class ContextEventCheck
        implements EventStore.Operation, DeferredValue.Handler, SuccessListener {
    public final Object first;
    public final Object second;

    public ContextEventCheck(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void handle(Provider value) {
        // Forwards the same value to both handlers, first before second.
        final DeferredValue.Handler firstHandler = (DeferredValue.Handler)first;
        final DeferredValue.Handler secondHandler = (DeferredValue.Handler)second;

        int i = SharedState.state;
        firstHandler.handle(value);
        secondHandler.handle(value);
    }

    @Override
    public Object apply(Object obj) {
        final EventStore store = (EventStore)first;
        final EventContext event = (EventContext)second;
        final SQLiteDatabase database = (SQLiteDatabase)obj;

        StoreSetting setting = EventStore.DEFAULT_SETTING;
        Long contextId = store.getContextId(database, event);
        // Unknown context: returns false without running the query.
        if (contextId == null) {
            return Boolean.FALSE;
        } else {
            final SQLiteDatabase writabledb = store.getDatabase();
            final String[] selArgs = new String[]{contextId.toString()};

            // The query selects a constant with LIMIT 1, so it stops at the first event with this
            // context id.
            return (Boolean) EventStore.withCursor(
                    !(writabledb instanceof SQLiteDatabase)
                            ? writabledb.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selArgs)
                            : SQLiteInstrumentation.rawQuery(
                            writabledb,
                            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            selArgs),
                    u_2.c);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        final BaseMainActivity activity = (BaseMainActivity) first;
        final com.google.android.play.core.appupdate.b updateManager = (com.google.android.play.core.appupdate.b) second;
        final com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2)obj;

        int flexible_allowed_days_since_last_update = BaseMainActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);

        // Unlike UpdateCompleteListener, starts the update only when updateInfo.a is 3. A failed
        // intent send is only printed.
        if (updateInfo.a == 3) {
            try {
                updateManager.b(updateInfo, 1, activity, 1992);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
