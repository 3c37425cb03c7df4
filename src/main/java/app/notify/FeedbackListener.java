package app.notify;

/**
 * The screen that opens the feedback form when FeedbackManager asks it to (the resumed activity or
 * fragment registers itself as FeedbackManager.listener).
 */
public interface FeedbackListener {
    void showFeedback();
}
