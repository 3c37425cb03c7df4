/*
 * Defines the queue table, with an auto-incrementing integer id and a VARCHAR feedback column, and
 * supplies the two migration flows. Each flow hands the database and a table block to
 * TransactionFlow.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import app.ext.TransactionFlow;

import lorrovia.db.Migration;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSchema implements Migration {
    public final String getCreateTableSql() {
        String sql = String.format(
            "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);",
            new Object[]{"queue", "id", "feedback"}
        );
        Intrinsics.checkNotNullExpressionValue(sql, "format(format, *args)");
        return sql;
    }

    @Override // Migration
    public Flow createFlow(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        return new TransactionFlow(sqLiteDatabase, new CreateQueueTableBlock(this));
    }

    @Override // Migration
    public Flow dropFlow(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        // This does not leave the database without a table: the block drops the table and
        // immediately recreates it, so afterwards the queue exists and is empty.
        return new TransactionFlow(sqLiteDatabase, new RecreateQueueTableBlock(this));
    }
}
