package forms.db;

import android.database.sqlite.SQLiteDatabase;

import app.ext.TransactionFlow;

import kotlinx.coroutines.flow.Flow;

import lorrovia.db.Migration;

/**
 * A forms table migration that either CREATEs the forms table
 * or DROPs and CREATEs it again
 */
public final class FormsTable implements Migration {
  /**
   * Drops the forms table and create it again
   *
   * @param sqLiteDatabase the sqlite instance
   */
  @Override
  public final Flow dropFlow(SQLiteDatabase sqLiteDatabase) {
    return new TransactionFlow(sqLiteDatabase, new DropFormsTable(this));
  }

  /**
   * Creates the form table
   *
   * @param sqLiteDatabase the sqlite instance
   */
  @Override
  public final Flow createFlow(SQLiteDatabase sqLiteDatabase) {
    return new TransactionFlow(sqLiteDatabase, new CreateFormsTable(this));
  }

  public final String createTableSql() {
    return String.format(
      "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);",
      "forms",
      "id",
      "form"
    );
  }
}
