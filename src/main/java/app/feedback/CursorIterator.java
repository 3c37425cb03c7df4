package app.feedback;

import android.database.Cursor;

import hk.a_2;

import ik.i_2;

public final class CursorIterator extends i_2 implements a_2 {
    public final Cursor cursor;

    public CursorIterator(Cursor cursor) {
        super(0);
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        // Hands back the same cursor moved one row on; null ends the sequence.
        if (cursor.moveToNext()) {
            return cursor;
        } else {
            return null;
        }
    }
}
