/*
 * Implements TelemetryStore over a single SQLiteDatabase; each call builds a new TransactionFlow
 * that pairs that database with the matching step function.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import app.ext.TransactionFlow;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class SqliteTelemetryStore implements TelemetryStore {
    public final SQLiteDatabase database;
    /**
     * Row cap that InsertLogs reads both to trim incoming batches and to decide how many old rows
     * to delete.
     */
    public final int maxEntries = 10;

    public SqliteTelemetryStore(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "");
        this.database = db;
    }

    @Override
    public final Flow deleteAll() {
        return new TransactionFlow(database, DeleteTelemetryAction.INSTANCE);
    }

    @Override
    public final Flow insertLogs(ArrayList payloads) {
        // A new InsertLogs is built for each call, capturing this batch and this store, whose
        // database and maxEntries it uses.
        return new TransactionFlow(database, new InsertLogs(payloads, this));
    }

    @Override
    public final Flow getAll() {
        return new TransactionFlow(database, QueryAllLogs.INSTANCE);
    }
}
