package app.feedback;

import android.database.Cursor;

import hk.l_2;

import ik.h_2;
import ik.i_2;

import model.FeedbackEntry;

import org.json.JSONObject;

/**
 * Turns one queue row into a FeedbackEntry; holds no state, so one INSTANCE serves all.
 */
public final class FeedbackRowMapper extends i_2 implements l_2 {
    public static final FeedbackRowMapper INSTANCE = new FeedbackRowMapper();

    @Override
    public Object invoke(Object obj) {
        try {
            Cursor cursor = (Cursor) obj;
            h_2.f(cursor, "cursor");
            // Column 0 is the only column the queue query selects.
            String serializedJson = cursor.getString(0);
            h_2.e(serializedJson, "cursor.getString(0)");
            // Every key below is required; a missing key or wrong type throws JSONException
            // instead of using a default.
            JSONObject jsonObject = new JSONObject(serializedJson);
            int version = jsonObject.getInt("v");
            String formType = jsonObject.getString("type");
            h_2.e(formType, "json.getString(JSON_FORM_TYPE_KEY)");
            String formSubtype = jsonObject.getString("subtype");
            h_2.e(formSubtype, "json.getString(JSON_FORM_SUBTYPE_KEY)");
            boolean done = jsonObject.getBoolean("done");
            JSONObject formData = jsonObject.getJSONObject("data");
            h_2.e(formData, "json.getJSONObject(JSON_FORM_DATA)");
            return new FeedbackEntry(version, formType, formSubtype, done, formData);
        } catch (Throwable thrown) {
            // The original exception, checked or not, leaves unchanged.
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
