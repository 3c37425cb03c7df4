package app.feedback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.timer.x_2;

import hk.l_2;

import ik.h_2;
import ik.i_2;

import java.util.List;

import pk.k_2;
import pk.q_2;

public final class QueryFeedbackQueue extends i_2 implements l_2 {
    public static final QueryFeedbackQueue INSTANCE = new QueryFeedbackQueue();

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        h_2.f(db, "it");
        
        // Query feedback column: cursor rows
        Cursor cursor = db.rawQuery("SELECT feedback FROM queue", (String[]) null);
        List result;
        try {
            // All rows are mapped into a list here, while the cursor is still open.
            result = q_2.D(q_2.C(k_2.B(new CursorIterator(cursor)), FeedbackRowMapper.INSTANCE));
        } catch (Throwable e) {
            // Close the cursor with the failure attached, then rethrow
            try {
                throw e;
            } finally {
                x_2.d(cursor, e);
            }
        }
        // On success the cursor is closed with no failure attached.
        x_2.d(cursor, (Throwable) null);
        return result;
    }

    public QueryFeedbackQueue() {
        super(1);
    }
}
