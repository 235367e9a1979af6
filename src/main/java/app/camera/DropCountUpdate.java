package app.camera;

import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

import java.util.function.Function;

// Records count events of one log source as dropped for reason, inside the metrics store's transaction.
public final class DropCountUpdate implements Function<SQLiteDatabase, Object> {
    public final long count;
    public final String logSource;
    public final DropReason reason;

    public DropCountUpdate(long count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[]{logSource, reason.ordinal(), count});
        return null;
    }
}
