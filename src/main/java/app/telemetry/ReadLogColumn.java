package app.telemetry;

import android.database.Cursor;

import functions.OneArgFunction;

import support.LambdaBase;
import support.NullChecks;

public final class ReadLogColumn extends LambdaBase implements OneArgFunction {
    public static final ReadLogColumn INSTANCE = new ReadLogColumn();

    public ReadLogColumn() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Cursor it = (Cursor) object;
        NullChecks.checkParameter(it, "cursor");
        return it.getString(0);
    }
}
