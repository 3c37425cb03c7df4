package forms.db;

import android.database.sqlite.SQLiteDatabase;

public final class FormsDatabaseHelper implements FormsStore {
  public FormsDatabaseHelper(SQLiteDatabase db) {
  }
}
