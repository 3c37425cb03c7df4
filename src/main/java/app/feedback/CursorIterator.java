/*
 * Each call advances the wrapped cursor by one row and returns that same cursor object, or null
 * once moveToNext finds no further row.
 */
package app.feedback;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CursorIterator extends Lambda implements Function0 {
    public final Cursor cursor;

    public CursorIterator(Cursor cursor) {
        super(0);
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        if (cursor.moveToNext()) {
            return cursor;
        } else {
            return null;
        }
    }
}
