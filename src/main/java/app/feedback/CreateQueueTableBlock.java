package app.feedback;

import android.database.sqlite.SQLiteDatabase;

import hk.l_2;

import ik.h_2;
import ik.i_2;

import vj.p_2;

public final class CreateQueueTableBlock extends i_2 implements l_2 {
    public final FeedbackSchema schema;

    public CreateQueueTableBlock(FeedbackSchema schema) {
        super(1);
        this.schema = schema;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        h_2.f(db, "it");
        // IF NOT EXISTS makes a repeat run keep the existing table and its rows.
        String sql = schema.getCreateTableSql();
        db.execSQL(sql);
        return p_2.a;
    }
}
