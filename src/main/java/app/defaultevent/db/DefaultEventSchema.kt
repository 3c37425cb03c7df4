package app.defaultevent.db

import android.database.sqlite.SQLiteDatabase
import app.ext.TransactionFlow
import kotlinx.coroutines.flow.Flow
import lorrovia.db.Migration

/**
 * The "defaultEvent" table of lorrovia.db (DatabaseHelper's migration list). The DAO that reads it is not in
 * the tree; the columns are the ones its cursor readers use (id, trackingData).
 */
class DefaultEventSchema : Migration {
    private val createTableSql = "CREATE TABLE IF NOT EXISTS defaultEvent (id VARCHAR PRIMARY KEY, trackingData VARCHAR);"

    override fun createFlow(sqLiteDatabase: SQLiteDatabase): Flow<*> =
        TransactionFlow(sqLiteDatabase) { it.execSQL(createTableSql) }

    // Like the other migrations, a version change leaves an empty table behind.
    override fun dropFlow(sqLiteDatabase: SQLiteDatabase): Flow<*> =
        TransactionFlow(sqLiteDatabase) {
            it.execSQL("DROP TABLE IF EXISTS defaultEvent")
            it.execSQL(createTableSql)
        }
}
