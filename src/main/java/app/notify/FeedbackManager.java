package app.notify;

/**
 * The app's switch for in-app feedback. Only the member its callers in the feedback SDK use
 * (feedback.submission.ByteSliceAdapter.activate) is here.
 */
public final class FeedbackManager {
    public static boolean active;

    private FeedbackManager() {
    }
}
