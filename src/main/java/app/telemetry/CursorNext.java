/*
 * Step function for generateSequence: each call advances the cursor and returns it, or returns
 * null once the rows run out, which ends the sequence.
 */
package app.telemetry;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CursorNext extends Lambda implements Function0 {
    public final Cursor cursor;

    public CursorNext(Cursor cursor) {
        super(0);
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        return cursor.moveToNext() ? cursor : null;
    }
}
