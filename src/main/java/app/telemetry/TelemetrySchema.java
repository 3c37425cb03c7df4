package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import lorrovia.db.Migration;
import app.timer.DatabaseFlows;

import java.util.Arrays;

import kotlinx.coroutines.flow.p0_2;

import support.NullChecks;

public final class TelemetrySchema implements Migration {
    @Override
    public final p0_2 create(SQLiteDatabase sqLiteDatabase) {
        NullChecks.checkParameter(sqLiteDatabase, "sqLiteDatabase");
        return DatabaseFlows.execute(sqLiteDatabase, new CreateTable(this));
    }

    @Override
    public final p0_2 reset(SQLiteDatabase sqLiteDatabase) {
        NullChecks.checkParameter(sqLiteDatabase, "sqLiteDatabase");
        return DatabaseFlows.execute(sqLiteDatabase, new ResetTable(this));
    }

    public final String createTableSql() {
        String sql = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);", Arrays.copyOf(new Object[]{"telemetry", "", "log"}, 3));
        NullChecks.checkValue(sql, "format(format, *args)");
        return sql;
    }
}
