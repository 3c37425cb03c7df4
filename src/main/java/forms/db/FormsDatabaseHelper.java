/*
 * Declares a FormDao whose constructor takes a SQLiteDatabase and stores no state.
 */
package forms.db;

import android.database.sqlite.SQLiteDatabase;

public final class FormsDatabaseHelper implements FormDao {
  public FormsDatabaseHelper(SQLiteDatabase db) {
  }
}
