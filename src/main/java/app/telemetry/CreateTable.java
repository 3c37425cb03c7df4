package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import functions.OneArgFunction;

import results.VoidResult;

import support.LambdaBase;
import support.NullChecks;

public final class CreateTable extends LambdaBase implements OneArgFunction {
    public final TelemetrySchema schema;

    public CreateTable(TelemetrySchema telemetrySchema) {
        super(1);
        this.schema = telemetrySchema;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        NullChecks.checkParameter(it, "");
        it.execSQL(schema.createTableSql());
        return VoidResult.INSTANCE;
    }
}
