/*
 * Turns the current cursor row into a FeedbackEntry by parsing column 0 as a JSON object with the
 * keys v, type, subtype, done and data. A missing key, a wrong value type or malformed text
 * throws, and checked JSON errors are rethrown unchecked.
 */
package app.feedback;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.FeedbackEntry;

import org.json.JSONObject;

public final class FeedbackRowMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance can serve every query.
     */
    public static final FeedbackRowMapper INSTANCE = new FeedbackRowMapper();

    @Override
    public Object invoke(Object obj) {
        try {
            Cursor cursor = (Cursor) obj;
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // Column 0 is the feedback column selected by QueryFeedbackQueue; an SQL NULL there
            // makes the null check below throw.
            String serializedJson = cursor.getString(0);
            Intrinsics.checkNotNullExpressionValue(serializedJson, "cursor.getString(0)");
            JSONObject jsonObject = new JSONObject(serializedJson);
            int version = jsonObject.getInt("v");
            String formType = jsonObject.getString("type");
            Intrinsics.checkNotNullExpressionValue(formType, "json.getString(JSON_FORM_TYPE_KEY)");
            String formSubtype = jsonObject.getString("subtype");
            Intrinsics.checkNotNullExpressionValue(formSubtype, "json.getString(JSON_FORM_SUBTYPE_KEY)");
            boolean done = jsonObject.getBoolean("done");
            JSONObject formData = jsonObject.getJSONObject("data");
            Intrinsics.checkNotNullExpressionValue(formData, "json.getJSONObject(JSON_FORM_DATA)");
            // Example: {"v":1,"type":"a","subtype":"b","done":false,"data":{}} yields
            // FeedbackEntry(1, "a", "b", false, {}).
            return new FeedbackEntry(version, formType, formSubtype, done, formData);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FeedbackRowMapper() {
        super(1);
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
