package requests;

/**
 * A feedback submission; ChunkedFeedbackSubmitter sends its payload in chunks.
 */
public final class Feedback {
    public final String payload;

    public Feedback(String payload) {
        this.payload = payload;
    }
}
