package app.telemetry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.timer.SendClickListener;

import functions.OneArgFunction;

import java.util.List;

import sequences.SequenceBuilders;
import sequences.SequenceOps;

import support.LambdaBase;
import support.NullChecks;

public final class QueryAllLogs extends LambdaBase implements OneArgFunction {

    public static final QueryAllLogs INSTANCE = new QueryAllLogs();

    public QueryAllLogs() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        NullChecks.checkParameter(it, "database");
        Cursor cursor = it.rawQuery("SELECT log FROM telemetry;", null);
        List transformed;
        try {
            transformed = SequenceOps.toList(SequenceOps.map(SequenceBuilders.generate(new CursorNext(cursor)), ReadLogColumn.INSTANCE));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                SendClickListener.closeFinally(cursor, th);
            }
        }
        SendClickListener.closeFinally(cursor, null);
        return transformed;
    }
}
