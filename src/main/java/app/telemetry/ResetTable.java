/*
 * Rebuilds the telemetry table from scratch as a TransactionFlow step: it drops the table if it is
 * present and then reruns the schema's create statement, so every stored row is lost.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResetTable extends Lambda implements Function1 {
    public final TelemetrySchema schema;

    public ResetTable(TelemetrySchema telemetrySchema) {
        super(1);
        this.schema = telemetrySchema;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        Intrinsics.checkNotNullParameter(it, "");
        // IF EXISTS lets the drop succeed even on a database where the table was never created.
        String sql = String.format("DROP TABLE IF EXISTS %s", Arrays.copyOf(new Object[]{"telemetry"}, 1));
        Intrinsics.checkNotNullExpressionValue(sql, "format(format, *args)");
        it.execSQL(sql);
        it.execSQL(schema.createTableSql());
        return Unit.INSTANCE;
    }
}
