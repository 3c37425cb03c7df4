/*
 * Block taking an SQLiteDatabase that runs the schema's CREATE TABLE IF NOT EXISTS statement for
 * the queue table. Running it on a database that already has that table changes nothing, and it
 * returns Unit.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CreateQueueTableBlock extends Lambda implements Function1 {
    public final FeedbackSchema schema;

    public CreateQueueTableBlock(FeedbackSchema schema) {
        super(1);
        this.schema = schema;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(db, "it");
        String sql = schema.getCreateTableSql();
        db.execSQL(sql);
        return Unit.INSTANCE;
    }
}
