package app.telemetry;

import android.database.Cursor;

import functions.NoArgFunction;

import support.LambdaBase;

public final class CursorNext extends LambdaBase implements NoArgFunction {
    public final Cursor cursor;

    public CursorNext(Cursor cursor) {
        super(0);
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        Cursor cursor = this.cursor;
        return cursor.moveToNext() ? cursor : null;
    }
}
