/*
 * Deletes each given feedback entry from the queue table by matching its JSON text, and returns
 * how many entries were handled without an exception. Entries are taken in list order, and one
 * failing delete does not stop the rest.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.FeedbackEntry;

import kotlin.Result;

public final class DeleteFeedbackBlock extends Lambda implements Function1 {
    public final List<FeedbackEntry> feedbackItems;

    public DeleteFeedbackBlock(List<FeedbackEntry> feedbackItems, SqliteFeedbackDao sqliteFeedbackDao) {
        super(1);
        this.feedbackItems = feedbackItems;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(db, "database");
        
        // Count the items whose delete did not fail
        List results = new ArrayList();
        Iterator it = feedbackItems.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            FeedbackEntry feedback = (FeedbackEntry) item;
            Object result;
            try {
                // A row matches only if its stored text equals toJsonString() exactly. Zero
                // matched rows still counts as success, and two identical rows are both removed
                // but count once.
                int affected = db.delete("queue", "feedback = ?", new String[]{feedback.toJsonString()});
                result = affected;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (!(result instanceof Result.Failure)) { // Not a failure
                results.add(item);
            }
        }
        // With three entries where only the second delete throws, this returns 2.
        return results.size();
    }
}
