package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import app.timer.DatabaseFlows;

import java.util.ArrayList;

import kotlinx.coroutines.flow.p0_2;

import support.NullChecks;

public final class SqliteTelemetryStore implements TelemetryStore {
    public final SQLiteDatabase database;
    public final int maxEntries = 10;

    public SqliteTelemetryStore(SQLiteDatabase db) {
        NullChecks.checkParameter(db, "");
        this.database = db;
    }

    @Override
    public final p0_2 deleteAll() {
        return DatabaseFlows.execute(database, DeleteTelemetryAction.INSTANCE);
    }

    @Override
    public final p0_2 insertLogs(ArrayList payloads) {
        return DatabaseFlows.execute(database, new InsertLogs(payloads, this));
    }

    @Override
    public final p0_2 getAll() {
        return DatabaseFlows.execute(database, QueryAllLogs.INSTANCE);
    }
}
