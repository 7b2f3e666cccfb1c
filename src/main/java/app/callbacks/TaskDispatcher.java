package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.util.Function;

import com.bs.ecommerce.viewmodel.CloseCommerceMapViewModel;
import com.google.firebase.perf.config.RemoteConfigManager;

import encoding.StoreEncoding;

import eventstore.EventStore;

import java.util.List;

import tasks.FailureListener;

public final class TaskDispatcher
        implements Function, EventStore.Operation, FailureListener {

    public final Object owner;
    public final int mode;

    public TaskDispatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        // Mode 0 forwards to the view model. Any other mode treats owner as SQL text and input as
        // the database.
        switch (mode) {
            case 0: {
                return CloseCommerceMapViewModel.fetchCloseCommerces((CloseCommerceMapViewModel) owner, (List) input);
            }
            default: {
                final String delete = (String) owner;
                final SQLiteDatabase database = (SQLiteDatabase) input;
                StoreEncoding encoding = EventStore.ENCODING;
                // The owner's statement runs before the attempt-limit delete.
                database.compileStatement(delete).execute();
                // Events that failed too often are dropped.
                final String query = "DELETE FROM events WHERE num_attempts >= 16";
                database.compileStatement(query).execute();
                return (Void) null;
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) owner, exception);
    }
}
