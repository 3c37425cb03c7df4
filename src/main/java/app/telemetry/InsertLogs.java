/*
 * Writes a batch of log strings into the telemetry table so that, measured against the row count
 * taken at the start, the table ends with no more than maxEntries rows. It keeps only the newest
 * tail of the batch, deletes the oldest rows by ascending id to make room, inserts the tail in
 * order, and returns how many were inserted.
 */
package app.telemetry;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class InsertLogs extends Lambda implements Function1 {
    public final List<String> logs;
    public final SqliteTelemetryStore store;

    public InsertLogs(ArrayList payloads, SqliteTelemetryStore sqliteTelemetryStore) {
        super(1);
        this.logs = payloads;
        this.store = sqliteTelemetryStore;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteDatabase database = (SQLiteDatabase) object;
        Intrinsics.checkNotNullParameter(database, "");
        int size = logs.size();
        // Keeps the last maxEntries payloads: with a limit of 10 and 15 payloads, this is indices
        // 5 to 14, and with 3 payloads it is all three.
        List<String> subList = logs.subList(Math.max(0, size - store.maxEntries), logs.size());
        int numberOfEntries = (int) DatabaseUtils.queryNumEntries(database, "telemetry");
        // Drop the oldest rows so the table stays within maxEntries after the insert.
        int max = Math.max(0, subList.size() - (store.maxEntries - numberOfEntries));
        int i = 0;
        SQLiteDatabase storeDatabase;
        while (true) {
            storeDatabase = store.database;
            if (i >= max) {
                break;
            }
            i++;
            // Removes the single row with the lowest id on each pass. For example, 4 existing rows
            // and 10 new logs give 10 - (10 - 4) = 4 passes, leaving 6 rows before the insert.
            storeDatabase.delete("telemetry", "id IN (SELECT id FROM telemetry ORDER BY id ASC LIMIT 1);", null);
        }
        int count = subList.size();
        for (int j = 0; j < count; j++) {
            String log = subList.get(j);
            ContentValues values = new ContentValues();
            values.put("log", log);
            // Each insert uses the store's database and keeps the batch order, so later logs get
            // higher ids.
            storeDatabase.insert("telemetry", null, values);
        }
        // The boxed count of inserted logs, which can be smaller than the batch passed in.
        return subList.size();
    }
}
