package app.telemetry;

import android.database.sqlite.SQLiteDatabase;

import functions.OneArgFunction;

import java.util.Arrays;

import results.VoidResult;

import support.LambdaBase;
import support.NullChecks;

public final class ResetTable extends LambdaBase implements OneArgFunction {
    public final TelemetrySchema schema;

    public ResetTable(TelemetrySchema telemetrySchema) {
        super(1);
        this.schema = telemetrySchema;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase it = (SQLiteDatabase) object;
        NullChecks.checkParameter(it, "");
        TelemetrySchema telemetrySchema = schema;
        String sql = String.format("DROP TABLE IF EXISTS %s", Arrays.copyOf(new Object[]{"telemetry"}, 1));
        NullChecks.checkValue(sql, "format(format, *args)");
        it.execSQL(sql);
        it.execSQL(telemetrySchema.createTableSql());
        return VoidResult.INSTANCE;
    }
}
