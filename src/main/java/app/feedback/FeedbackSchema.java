package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import app.timer.e0_2;

import lorrovia.db.Migration;

import kotlinx.coroutines.flow.p0_2;

import ik.h_2;

public final class FeedbackSchema implements Migration {
    public final String getCreateTableSql() {
        // id is assigned by SQLite; feedback holds the serialized JSON that deletes match exactly.
        String sql = String.format(
            "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);",
            new Object[]{"queue", "id", "feedback"}
        );
        h_2.e(sql, "format(format, *args)");
        return sql;
    }

    @Override // Migration
    public p0_2 createSchema(SQLiteDatabase sqLiteDatabase) {
        h_2.f(sqLiteDatabase, "sqLiteDatabase");
        return e0_2.c(sqLiteDatabase, new CreateQueueTableBlock(this));
    }

    @Override // Migration
    public p0_2 dropSchema(SQLiteDatabase sqLiteDatabase) {
        h_2.f(sqLiteDatabase, "sqLiteDatabase");
        // Leaves an empty queue table behind rather than no table.
        return e0_2.c(sqLiteDatabase, new RecreateQueueTableBlock(this));
    }
}
