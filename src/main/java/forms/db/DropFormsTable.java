/*
 * Runs against an open SQLiteDatabase, drops the forms table if it exists and then recreates it
 * from the owning FormsTable's SQL, so any existing rows are lost.
 */
package forms.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Drops the forms table and creates it again
 */
public final class DropFormsTable extends Lambda implements Function1 {
  public final FormsTable table;

  public DropFormsTable(FormsTable table) {
    super(1);
    this.table = table;
  }

  @Override
  public final Object invoke(Object o) {
    SQLiteDatabase db = (SQLiteDatabase) o;
    db.execSQL(String.format("DROP TABLE IF EXISTS %s", "forms"));
    db.execSQL(table.createTableSql());
    return Unit.INSTANCE;
  }
}
