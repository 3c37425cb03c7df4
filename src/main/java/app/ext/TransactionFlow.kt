package app.ext

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A transaction flow to wrap committing durable objects operation
 * instead of calling the traditional begin, end and set successful it creates a single callback.
 *
 * @property database on which we will execute our operations.
 * @property block represent the operation to execute.
 */
internal class TransactionFlow<T : Any>(
    private val database: SQLiteDatabase,
    private val block: (SQLiteDatabase) -> T
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        var t: T? = null
        // If block throws, t stays null. endTransaction then runs without the success flag and
        // nothing is emitted, so the flow completes with the exception and no value.
        database.beginTransaction()
        try {
            t = block(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Emission happens after endTransaction, so the collector runs outside the
            // transaction. Because T is non-null, at most one value is emitted, and only on
            // success.
            t?.let { collector.emit(it) }
        }
    }
}
