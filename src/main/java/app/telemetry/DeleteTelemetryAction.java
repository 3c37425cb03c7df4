/*
 * One-argument function, run through a TransactionFlow, that empties the telemetry table.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteTelemetryAction extends Lambda implements Function1 {

    public static final DeleteTelemetryAction INSTANCE = new DeleteTelemetryAction();

    public DeleteTelemetryAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        Intrinsics.checkNotNullParameter(it, "");
        // Passing null for both the where clause and its arguments deletes every row, and the
        // result is the number of rows removed.
        return Integer.valueOf(it.delete("telemetry", null, null));
    }
}
