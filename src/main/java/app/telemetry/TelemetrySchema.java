/*
 * Migration for the telemetry table. createFlow and dropFlow each return a TransactionFlow whose
 * step is CreateTable or ResetTable respectively, and both steps get their DDL from
 * createTableSql.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import lorrovia.db.Migration;
import app.ext.TransactionFlow;

import java.util.Arrays;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class TelemetrySchema implements Migration {
    @Override
    public final Flow createFlow(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        return new TransactionFlow(sqLiteDatabase, new CreateTable(this));
    }

    @Override
    public final Flow dropFlow(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        // The ResetTable step drops the table and then creates it again, so the table exists after
        // this flow runs.
        return new TransactionFlow(sqLiteDatabase, new ResetTable(this));
    }

    public final String createTableSql() {
        // Defines an auto-incrementing integer primary key id and a VARCHAR log column; InsertLogs
        // relies on ascending id to find the oldest row.
        String sql = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);", Arrays.copyOf(new Object[]{"telemetry", "id", "log"}, 3));
        Intrinsics.checkNotNullExpressionValue(sql, "format(format, *args)");
        return sql;
    }
}
