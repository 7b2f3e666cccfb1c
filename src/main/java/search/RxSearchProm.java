/*
 * Wraps a SearchView as an Observable of text events. Each subscription creates one QueryListener,
 * which both receives the view's query callbacks and serves as the observer's Disposable. The
 * current query is sent first, and every later text change follows while the listener is not
 * disposed. The view holds a single query listener, so a new subscription replaces the previous
 * one.
 */
package search;

import android.widget.SearchView;

import androidx.annotation.NonNull;

import events.TextChangeEvent;
import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * The text of a search box as a stream: the current text first, then every change. Disposing
 * removes the box's query listener.
 */
public class RxSearchProm extends Observable<TextChangeEvent> {

    public final SearchView searchView;

    public RxSearchProm(@NonNull SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    protected void subscribeActual(Observer<? super TextChangeEvent> observer) {
        QueryListener listener = new QueryListener(searchView, observer);
        // The observer receives its disposable before any event arrives.
        observer.onSubscribe(listener);
        searchView.setOnQueryTextListener(listener);
        // The current query is sent after the listener is installed, so the stream starts from
        // what the box already holds.
        observer.onNext(new TextChangeEvent(searchView.getQuery()));
    }

    static final class QueryListener extends MainThreadDisposable implements SearchView.OnQueryTextListener {

        final SearchView searchView;
        final Observer<? super TextChangeEvent> observer;

        QueryListener(SearchView searchView, Observer<? super TextChangeEvent> observer) {
            this.searchView = searchView;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Once disposed, changes are no longer forwarded, and returning false leaves them to
            // the view.
            if (!isDisposed()) {
                observer.onNext(new TextChangeEvent(newText));
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submits are not streamed; returning false keeps the view's default submit handling.
            return false;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread, which detaches the listener from
            // the view.
            searchView.setOnQueryTextListener(null);
        }
    }
}
