package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import hk.l_2;

import ik.h_2;
import ik.i_2;

import vj.p_2;

public final class RecreateQueueTableBlock extends i_2 implements l_2 {
    public final FeedbackSchema schema;

    public RecreateQueueTableBlock(FeedbackSchema schema) {
        super(1);
        this.schema = schema;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        h_2.f(db, "it");
        
        // Drop existing table
        String dropSql = String.format("DROP TABLE IF EXISTS %s", new Object[]{"queue"});
        h_2.e(dropSql, "format(format, *args)");
        // Dropping first discards every queued row; the table then comes back empty.
        db.execSQL(dropSql);
        
        // Recreate table
        db.execSQL(schema.getCreateTableSql());
        // Returns the shared p_2.a value; nothing is produced.
        return p_2.a;
    }
}
