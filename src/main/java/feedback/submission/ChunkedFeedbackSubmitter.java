/*
 * Turns the server's reply to a feedback submit into a list of follow-up chunk uploads. The
 * response body is parsed as JSON for an "id" and a "sig" string, and the feedback payload is cut
 * into pieces of submissionService.chunkSize characters. Each piece becomes a request from the
 * service's requestFactory, paired with its client by Calls.toFlow and wrapped by
 * Calls.catchErrors with the two shared response handlers. The list keeps chunk order and ends
 * with an empty closing chunk, and nothing here collects the wrapped calls.
 */
package feedback.submission;

import app.timer.Calls;

import http.ServiceResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

import requests.Feedback;

public final class ChunkedFeedbackSubmitter extends Lambda implements Function1 {
    public final Feedback feedback;
    public final SubmissionService submissionService;

    public ChunkedFeedbackSubmitter(Feedback feedback, SubmissionService submissionService) {
        super(1);
        this.feedback = feedback;
        this.submissionService = submissionService;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            ServiceResponse response = (ServiceResponse) o;
            Intrinsics.checkNotNullParameter(response, "response");
            String a = response.getBody();
            // A null body fails here with an exception before any JSON parsing, so no chunks are
            // built.
            Intrinsics.checkNotNull(a);
            JSONObject jSONObject = new JSONObject(a);
            // getString throws JSONException when "id" or "sig" is missing, and that exception
            // leaves through the catch below unwrapped.
            String string = jSONObject.getString("id");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(JSON_KEY_ID)");
            String string2 = jSONObject.getString("sig");
            Intrinsics.checkNotNullExpressionValue(string2, "json.getString(JSON_KEY_SIGNATURE)");
            ArrayList arrayList = new ArrayList();
            String destination = feedback.payload;
            // A null payload yields an empty list, so neither data chunks nor a closing chunk are
            // requested.
            if (destination != null) {
                // This throws NullPointerException if submissionService is null, before any chunk
                // is cut.
                submissionService.getClass();
                // Split the payload into chunks of chunkSize characters.
                ArrayList arrayList2 = new ArrayList();
                int length = destination.length();
                int i = submissionService.chunkSize;
                // For example, a 10-character payload with chunkSize 4 gives fullCycles 2 and
                // remaining 2. Starts 0 and 4 then cut two 4-character chunks, and substring(8)
                // adds the last 2 characters. A chunkSize of 0 makes this division throw
                // ArithmeticException.
                int fullCycles = length / i;
                int remaining = length % i;

                if (fullCycles > 0) {
                    IntRange range = RangesKt.until(0, fullCycles);
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        arrayList3.add(Integer.valueOf(it.nextInt() * i));
                    }
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        int i2 = ((Number) it2.next()).intValue();
                        String chunk = destination.substring(i2, i2 + i);
                        Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        arrayList2.add(chunk);
                    }
                }

                if (remaining > 0) {
                    // The tail starts right after the last full chunk, so no character is skipped
                    // or repeated.
                    String chunk = destination.substring(fullCycles * i);
                    Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String).substring(startIndex)");
                    arrayList2.add(chunk);
                }

                // Submit every chunk, numbered from 1, then a closing empty chunk.
                ArrayList arrayList4 = new ArrayList();
                Iterator it3 = arrayList2.iterator();
                // Numbering starts at 1, so an empty payload requests only the closing chunk,
                // numbered 1.
                int i3 = 1;
                while (it3.hasNext()) {
                    String it4 = (String) it3.next();
                    Intrinsics.checkNotNullExpressionValue(it4, "chunk");
                    arrayList4.add(Calls.catchErrors(Calls.toFlow(submissionService.client, submissionService.requestFactory.createSubmitRequest(SubmissionService.buildChunkPayload(i3, string, string2, it4, false))), EmptyResponseHandler.instance, ResponseFailureHandler.instance));
                    i3++;
                }
                // The closing chunk carries an empty string, the true flag and the next number, so
                // after the example's three chunks it is number 4.
                arrayList4.add(Calls.catchErrors(Calls.toFlow(submissionService.client, submissionService.requestFactory.createSubmitRequest(SubmissionService.buildChunkPayload(i3, string, string2, "", true))), EmptyResponseHandler.instance, ResponseFailureHandler.instance));
                arrayList.addAll(arrayList4);
                return arrayList;
            }
            return arrayList;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
