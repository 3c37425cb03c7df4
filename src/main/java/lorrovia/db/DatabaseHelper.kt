/*
 * Opens the SQLite database at version 10 and runs a fixed list of Migration objects against it.
 * On first creation each createFlow is collected; on any version change, up or down, each dropFlow
 * is collected instead. runBlocking holds the calling thread until every flow, taken one migration
 * at a time, has finished.
 */
package lorrovia.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.defaultevent.db.DefaultEventRulesSchema
import app.defaultevent.db.DefaultEventSchema
import app.defaultevent.db.DefaultEventStateSchema
import app.feedback.FeedbackSchema
import app.schema.CacheSchema
import app.telemetry.TelemetrySchema
import kotlin.collections.listOf as listOfItems
import forms.db.FormsTable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, "lorrovia.db", null, DATABASE_VERSION) {

    /**
     * List order sets the order in which the flows run; a schema left out of this list is neither
     * created nor dropped.
     */
    val migrations: List<Migration> = listOfItems(
        TelemetrySchema(),
        FormsTable(),
        CacheSchema(),
        FeedbackSchema(),
        DefaultEventSchema(),
        DefaultEventRulesSchema(),
        DefaultEventStateSchema()
    )

    override fun onCreate(db: SQLiteDatabase?) {
        runBlocking {
            if (db == null) return@runBlocking
            migrations.forEach { migration ->
                migration.createFlow(db).collect()
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        runBlocking {
            if (db == null) return@runBlocking
            migrations.forEach { migration ->
                migration.dropFlow(db).collect()
            }
        }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        runBlocking {
            if (db == null) return@runBlocking
            migrations.forEach { migration ->
                migration.dropFlow(db).collect()
            }
        }
    }

    private companion object {
        /**
         * Changing this number makes SQLiteOpenHelper call onUpgrade or onDowngrade when an
         * existing database is opened.
         */
        const val DATABASE_VERSION = 10
    }
}
