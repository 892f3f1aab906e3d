/*
 * Bundles four callbacks whose shared fields first and second mean different things in each. In
 * apply they hold a SQL statement and its arguments, or an EventStore and an EventContext. In
 * onComplete they hold a MainActivity and a ReviewManager. Construct each instance with the values
 * that match the callback it will serve.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import database.Database;
import events.EventStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import androidx.arch.core.util.Function;
import playback.PlaybackListener;
import v4.EventContext;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MultiCallback implements Function, EventStore.Operation, ListenerSet.Event, OnCompleteListener {
    public final int kind;
    public final Object first, second;

    public MultiCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 runs a statement with bind arguments and returns null; any other kind returns a
        // Boolean saying whether the context has at least one event.
        switch (kind) {
            case 0:
                String query = (String)first;
                Object[] bindArgs = (Object[])second;
                Database dataSource = (Database)input;
                dataSource.execute(query, bindArgs);
                return null;
            default:
                final EventStore store = (EventStore)first;
                final EventContext eventContext = (EventContext)second;
                final SQLiteDatabase db = (SQLiteDatabase) input;
                // A null id means no context row was found, so the result is false without
                // querying the events table.
                final Long contextId = store.getContextId(db, eventContext);
                final boolean hasEvents;
                if (contextId != null) {
                    // LIMIT 1 stops at the first match, so the query only tests whether an event
                    // exists; it runs on the store's own database, not the one passed in.
                    final Cursor eventCursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{ contextId.toString() });
                    try {
                        hasEvents = eventCursor.moveToNext();
                    } finally {
                        // The finally block closes the cursor even when moveToNext throws.
                        eventCursor.close();
                    }
                }
                else {
                    hasEvents = false;
                }
                return hasEvents;
        }
    }

    @Override
    public void onComplete(Task task) {
        MainActivity activity = (MainActivity)first;
        ReviewManager reviewManager = (ReviewManager)second;
        // When the review-info request fails, the review flow is not launched and nothing is
        // reported.
        if (task.isSuccessful()) reviewManager.launchReviewFlow(activity, (ReviewInfo)task.getResult());
    }

    @Override
    public void invoke(Object o) {
        ((PlaybackListener)o).onUpdate();
    }
}
