/*
 * Reads every stored log string from the telemetry table into a list, as a step for a
 * TransactionFlow. It walks the cursor lazily with CursorNext, maps each row through
 * ReadLogColumn, and collects the results before the cursor is closed.
 */
package app.telemetry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class QueryAllLogs extends Lambda implements Function1 {

    public static final QueryAllLogs INSTANCE = new QueryAllLogs();

    public QueryAllLogs() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        Intrinsics.checkNotNullParameter(it, "database");
        // There is no ORDER BY, so the list follows whatever row order SQLite returns.
        Cursor cursor = it.rawQuery("SELECT log FROM telemetry;", null);
        List transformed;
        try {
            // toList has to finish here, because the sequence reads from the cursor, which is
            // closed immediately afterwards.
            transformed = SequencesKt.toList(SequencesKt.map(SequencesKt.generateSequence(new CursorNext(cursor)), ReadLogColumn.INSTANCE));
        } catch (Throwable th) {
            // On failure, the cursor is closed with the original throwable passed along, and that
            // throwable is then rethrown.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return transformed;
    }
}
