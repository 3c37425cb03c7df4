package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import app.timer.d0_2;

import hk.l_2;

import ik.h_2;
import ik.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.FeedbackEntry;

import vj.j_2;

public final class DeleteFeedbackBlock extends i_2 implements l_2 {
    public final List<FeedbackEntry> feedbackItems;

    public DeleteFeedbackBlock(List<FeedbackEntry> feedbackItems, SqliteFeedbackDao sqliteFeedbackDao) {
        super(1);
        this.feedbackItems = feedbackItems;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        h_2.f(db, "database");
        
        // Count the items whose delete did not fail
        List results = new ArrayList();
        Iterator it = ((Iterable) feedbackItems).iterator();
        while (it.hasNext()) {
            Object item = it.next();
            FeedbackEntry feedback = (FeedbackEntry) item;
            Object result;
            try {
                // Rows are matched on the full serialized JSON, so every row holding an identical
                // entry is removed together.
                int affected = db.delete("queue", "feedback = ?", new String[]{feedback.toJsonString()});
                result = (Object) affected;
            } catch (Throwable e) {
                result = (Object) d0_2.a(e);
            }
            if (!(result instanceof j_2.a_2)) { // Not a failure
                results.add(item);
            }
        }
        // Counts items whose delete did not throw, including ones that matched zero rows.
        return (Object) results.size();
    }
}
