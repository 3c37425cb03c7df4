package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One queued feedback item, stored as JSON in the "queue" table (FeedbackRowMapper reads it back
 * from the keys v, type, subtype, done and data; DeleteFeedbackBlock matches rows on toJsonString).
 */
public final class FeedbackEntry {
    public final int version;
    public final String formType;
    public final String formSubtype;
    public final boolean done;
    public final JSONObject formData;

    public FeedbackEntry(int version, String formType, String formSubtype, boolean done, JSONObject formData) {
        this.version = version;
        this.formType = formType;
        this.formSubtype = formSubtype;
        this.done = done;
        this.formData = formData;
    }

    public String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            json.put("v", version);
            json.put("type", formType);
            json.put("subtype", formSubtype);
            json.put("done", done);
            json.put("data", formData);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
