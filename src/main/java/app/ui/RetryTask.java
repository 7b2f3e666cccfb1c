/*
 * Background retry for the error screen. The worker thread sleeps for the policy's delay and uses
 * up one try. The UI thread then reloads if a try was available, or asks the host to show the
 * Reload button.
 */
package app.ui;

import android.os.AsyncTask;

import listeners.ErrorListener;

/**
 * The error screen's retry: waits the policy's delay, then reloads while tries are left, and
 * once they are used up asks the host to show the Reload button. A task started before its screen was created
 * (a second error report right after the first) has no policy yet and cancels itself: the screen starts its
 * own task once its view exists.
 */
public class RetryTask extends AsyncTask<Void, Void, Boolean> {

    public final ErrorListener listener;

    public final RetryPolicy policy;

    public RetryTask(ErrorListener listener, RetryPolicy policy) {
        this.listener = listener;
        this.policy = policy;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (policy == null) {
            // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so neither reload
            // nor showErrorReload fires.
            cancel(false);
            return false;
        }
        try {
            Thread.sleep(policy.delayMs);
        } catch (InterruptedException e) {
            // An interrupted sleep uses no try, and it shows the Reload button if onPostExecute
            // still runs.
            return false;
        }
        // Tries are shared with every other task holding this policy, so concurrent tasks use up
        // the same budget.
        return policy.nextTry();
    }

    @Override
    protected void onPostExecute(Boolean retry) {
        if (retry) {
            // A reload can report a new error, and a new task then uses up the next try.
            listener.onReload();
        } else {
            listener.showErrorReload();
        }
    }
}
