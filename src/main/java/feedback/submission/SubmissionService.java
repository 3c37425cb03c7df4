package feedback.submission;

import campaign.CampaignRequestBuilder;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends feedback to the campaign server: the HTTP client, the request builder and the size of the
 * chunks a payload is cut into (ChunkedFeedbackSubmitter).
 */
public final class SubmissionService {
    public final OkHttpClient client;
    public final CampaignRequestBuilder requestFactory;
    public final int chunkSize;

    public SubmissionService(OkHttpClient client, CampaignRequestBuilder requestFactory, int chunkSize) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.chunkSize = chunkSize;
    }

    /**
     * One chunk of a submission: its number (from 1), the id and signature the first submit
     * returned, the content and whether it is the closing chunk.
     */
    public static JSONObject buildChunkPayload(int number, String id, String signature, String content, boolean last) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("n", number);
            payload.put("id", id);
            payload.put("sig", signature);
            payload.put("chunk", content);
            payload.put("last", last);
            return payload;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
