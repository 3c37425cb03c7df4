package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import app.timer.e0_2;

import java.util.List;

import kotlinx.coroutines.flow.p0_2;

import ik.h_2;

/**
 * Both operations hand their block to e0_2.c with the one database given here.
 */
public final class SqliteFeedbackDao implements FeedbackDao {
    public final SQLiteDatabase database;

    public SqliteFeedbackDao(SQLiteDatabase database) {
        // A null database is rejected at construction, not on first use.
        h_2.f(database, "db");
        this.database = database;
    }

    @Override
    public p0_2 removeFeedback(List feedbackItems) {
        return e0_2.c(this.database, new DeleteFeedbackBlock(feedbackItems, this));
    }

    @Override
    public p0_2 getAll() {
        return e0_2.c(this.database, QueryFeedbackQueue.INSTANCE);
    }
}
