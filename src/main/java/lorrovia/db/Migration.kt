package lorrovia.db

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow

/**
 * One table of "lorrovia.db": DatabaseHelper collects createFlow in onCreate and dropFlow on a
 * version change.
 */
interface Migration {
    fun createFlow(sqLiteDatabase: SQLiteDatabase): Flow<*>

    fun dropFlow(sqLiteDatabase: SQLiteDatabase): Flow<*>
}
