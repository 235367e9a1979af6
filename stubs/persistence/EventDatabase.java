// Stand-in for transport-runtime SQLiteEventStore: its database and transactions.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.StringJoiner;
import java.util.function.Function;

public class EventDatabase {
    public final SQLiteDatabase database;

    public EventDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns the given database at once; the library opens it itself, retrying while it is
     * locked.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Object runInTransaction(Function<SQLiteDatabase, Object> work) {
        database.beginTransaction();
        try {
            Object result = work.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** "(1,2,3)" */
    public static String toIdList(Iterable<?> ids) {
        StringJoiner list = new StringJoiner(",", "(", ")");
        for (Object id : ids) list.add(String.valueOf(id));
        return list.toString();
    }
}
