/*
 * Runs against an open SQLiteDatabase and creates the forms table from the SQL built by the owning
 * FormsTable, returning Kotlin Unit.
 */
package forms.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the forms table
 */
public final class CreateFormsTable extends Lambda implements Function1 {
  public final FormsTable table;

  public CreateFormsTable(FormsTable table) {
    super(1);
    this.table = table;
  }

  @Override
  public final Object invoke(Object o) {
    SQLiteDatabase db = (SQLiteDatabase) o;
    db.execSQL(table.createTableSql());
    return Unit.INSTANCE;
  }
}
