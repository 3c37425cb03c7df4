/*
 * Empties the queue by dropping the table if it is present and then creating it again from the
 * schema; returns Unit.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecreateQueueTableBlock extends Lambda implements Function1 {
    public final FeedbackSchema schema;

    public RecreateQueueTableBlock(FeedbackSchema schema) {
        super(1);
        this.schema = schema;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(db, "it");
        
        // Drop existing table
        String dropSql = String.format("DROP TABLE IF EXISTS %s", new Object[]{"queue"});
        Intrinsics.checkNotNullExpressionValue(dropSql, "format(format, *args)");
        // The drop must run before the create because the create statement uses IF NOT EXISTS. On
        // its own, the create would keep the old table and every row in it.
        db.execSQL(dropSql);
        
        // Recreate table
        db.execSQL(schema.getCreateTableSql());
        // Returns the shared Unit.INSTANCE value; nothing is produced.
        return Unit.INSTANCE;
    }
}
