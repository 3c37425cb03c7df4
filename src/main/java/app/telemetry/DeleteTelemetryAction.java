package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import functions.OneArgFunction;

import support.LambdaBase;
import support.NullChecks;

public final class DeleteTelemetryAction extends LambdaBase implements OneArgFunction {

    public static final DeleteTelemetryAction INSTANCE = new DeleteTelemetryAction();

    public DeleteTelemetryAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        NullChecks.checkParameter(it, "");
        Object object2 = Integer.valueOf(it.delete("telemetry", null, null));
        return object2;
    }
}
