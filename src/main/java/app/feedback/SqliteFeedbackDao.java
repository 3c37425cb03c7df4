/*
 * Feedback queue store over one SQLiteDatabase. removeFeedback wraps a DeleteFeedbackBlock for the
 * given entries, and getAll wraps the shared QueryFeedbackQueue. These blocks return a count and a
 * list of entries.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import app.ext.TransactionFlow;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both operations hand their block to TransactionFlow with the one database given here.
 */
public final class SqliteFeedbackDao implements FeedbackDao {
    public final SQLiteDatabase database;

    public SqliteFeedbackDao(SQLiteDatabase database) {
        // A null database is rejected here rather than on first use.
        Intrinsics.checkNotNullParameter(database, "db");
        this.database = database;
    }

    @Override
    public Flow removeFeedback(List feedbackItems) {
        return new TransactionFlow(this.database, new DeleteFeedbackBlock(feedbackItems, this));
    }

    @Override
    public Flow getAll() {
        return new TransactionFlow(this.database, QueryFeedbackQueue.INSTANCE);
    }
}
