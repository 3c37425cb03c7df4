/*
 * Wraps table creation as a one-argument function that a TransactionFlow can run on a database: it
 * executes the schema's CREATE TABLE IF NOT EXISTS statement and returns Unit.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CreateTable extends Lambda implements Function1 {
    public final TelemetrySchema schema;

    public CreateTable(TelemetrySchema telemetrySchema) {
        super(1);
        this.schema = telemetrySchema;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        // Fails on a null database before any SQL runs.
        Intrinsics.checkNotNullParameter(it, "");
        it.execSQL(schema.createTableSql());
        return Unit.INSTANCE;
    }
}
