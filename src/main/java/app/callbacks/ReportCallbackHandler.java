package app.callbacks;

import android.database.Cursor;
import android.support.v4.media.e_2;
import android.util.Log;

import androidx.arch.core.util.Function;

import com.bs.ecommerce.viewmodel.TagSettingViewModel;

import encoding.StoreEncoding;

import eventstore.EventStore;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.ReportPersistence;
import persistence.SessionFileFilter;

import reporting.QueuedReport;
import reporting.ReportCoordinator;

import tasks.TaskContinuation;
import tasks.TaskResult;

public final class ReportCallbackHandler implements
        Function, EventStore.Operation, TaskContinuation {

    public final int mode;
    public final Object owner;

    public ReportCallbackHandler(Object owner, int mode) {

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        // Mode 0 forwards to the view model. Any other mode reads cursor rows into owner, a map
        // keyed by timestamp.
        switch (mode) {
            case 0: {
                return TagSettingViewModel.fetchTagSettings((TagSettingViewModel) owner, (Void) input);
            }
            default: {
              final Map<Long, Set<EventStore.Attribute>> beats = (Map<Long, Set<EventStore.Attribute>>) owner;
              final Cursor cursor = (Cursor) input;
              StoreEncoding encoding = EventStore.ENCODING;
              // Reads every remaining row; closing the cursor is left to the caller.
              while (cursor.moveToNext()) {
                  final long timestamp = cursor.getLong(0);
                  Set<EventStore.Attribute> dates = beats.get(timestamp);
                  // The first row for a timestamp creates its set, and later rows add to it.
                  if (dates == null) {
                      dates = new HashSet<>();
                      beats.put(timestamp, dates);
                  }
                  // Columns 1 and 2 fill the attribute, and its third value is always null.
                  dates.add(
                          new EventStore.Attribute(
                                  cursor.getString(1),
                                  cursor.getString(2),
                                  null));
               }
              return (Void) null;
            }
        }
    }

    /**
     * Returns true only when the report was enqueued. On failure no files are deleted.
     */
    @Override
    public Object then(TaskResult task) {
        boolean dataChanged = false;

        ReportCoordinator coordinator = (ReportCoordinator) owner;

        if (task.isSuccessful()) {

            QueuedReport report = (QueuedReport) task.getResult();

            String message = e_2.e("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getSessionId())
                    .toString();

            // The message is built either way but only logged at DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }

            // The enqueued session's report files are no longer needed.
            ReportPersistence reportPersistence = coordinator.reportPersistence;
            String sessionId = report.getSessionId();
            SessionFileFilter filter = new SessionFileFilter(sessionId);
            for (File file : ReportPersistence.combine(
                    ReportPersistence.listFiles(reportPersistence.reportsDir, filter),
                    ReportPersistence.listFiles(reportPersistence.nativeReportsDir, filter),
                    ReportPersistence.listFiles(reportPersistence.priorityReportsDir, filter))) {
                // The delete result is ignored, so a file that cannot be removed stays behind.
                file.delete();
            }

            dataChanged =  true;

        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
        }
        return dataChanged;
    }
}
