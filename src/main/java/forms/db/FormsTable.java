package forms.db;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseFlows;

import kotlinx.coroutines.flow.p0_2;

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
  public final p0_2 dropFlow(SQLiteDatabase sqLiteDatabase) {
    return DatabaseFlows.createFlow(sqLiteDatabase, new DropFormsTable(this));
  }

  /**
   * Creates the form table
   *
   * @param sqLiteDatabase the sqlite instance
   */
  @Override
  public final p0_2 createFlow(SQLiteDatabase sqLiteDatabase) {
    return DatabaseFlows.createFlow(sqLiteDatabase, new CreateFormsTable(this));
  }

  public final String createTableSql() {
    return String.format(
      "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);",
      "forms",
      "",
      "form"
    );
  }
}
