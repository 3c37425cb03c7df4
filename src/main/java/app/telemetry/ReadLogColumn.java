/*
 * Mapping function for the query sequence: it reads column 0, which is the only column
 * QueryAllLogs selects, from the cursor's current row as a string.
 */
package app.telemetry;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ReadLogColumn extends Lambda implements Function1 {
    public static final ReadLogColumn INSTANCE = new ReadLogColumn();

    public ReadLogColumn() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Cursor it = (Cursor) object;
        Intrinsics.checkNotNullParameter(it, "cursor");
        return it.getString(0);
    }
}
