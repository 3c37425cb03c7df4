/*
 * Reads every stored feedback JSON string from the queue table and maps each row to a
 * FeedbackEntry. The cursor is closed whether the mapping succeeds or throws.
 */
package app.feedback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.sequences.SequencesKt;

public final class QueryFeedbackQueue extends Lambda implements Function1 {
    public static final QueryFeedbackQueue INSTANCE = new QueryFeedbackQueue();

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(db, "it");
        
        // Query feedback column: cursor rows
        Cursor cursor = db.rawQuery("SELECT feedback FROM queue", (String[]) null);
        List result;
        try {
            // The sequence ends at the first null from CursorIterator. Every element is the same
            // cursor, so map must read each row before the next advance, and the one-by-one pull
            // of toList ensures that. An empty table gives an empty list.
            result = SequencesKt.toList(SequencesKt.map(SequencesKt.generateSequence(new CursorIterator(cursor)), FeedbackRowMapper.INSTANCE));
        } catch (Throwable e) {
            // Close the cursor with the failure attached, then rethrow
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, (Throwable) null);
        return result;
    }

    public QueryFeedbackQueue() {
        super(1);
    }
}
