package app.schema

import android.database.sqlite.SQLiteDatabase
import app.ext.TransactionFlow
import kotlinx.coroutines.flow.Flow
import lorrovia.db.Migration

/**
 * The "cache" table of lorrovia.db (DatabaseHelper's migration list). The DAO that reads it is not in
 * the tree; it takes the same two columns as the default-event tables (id, trackingData).
 */
class CacheSchema : Migration {
    private val createTableSql = "CREATE TABLE IF NOT EXISTS cache (id VARCHAR PRIMARY KEY, trackingData VARCHAR);"

    override fun createFlow(sqLiteDatabase: SQLiteDatabase): Flow<*> =
        TransactionFlow(sqLiteDatabase) { it.execSQL(createTableSql) }

    // Like the other migrations, a version change leaves an empty table behind.
    override fun dropFlow(sqLiteDatabase: SQLiteDatabase): Flow<*> =
        TransactionFlow(sqLiteDatabase) {
            it.execSQL("DROP TABLE IF EXISTS cache")
            it.execSQL(createTableSql)
        }
}
