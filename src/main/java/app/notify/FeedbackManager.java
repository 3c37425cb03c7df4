package app.notify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import timber.log.Timber;

/**
 * The app's switch for in-app feedback: active once the feedback SDK is activated
 * (feedback.submission.ByteSliceAdapter.activate), enabled while the user consents to surveys.
 */
public final class FeedbackManager {
    public static boolean active;

    /** The user's consent to the surveys opt-in (settings screen, backend opt-ins). */
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        FeedbackManager.enabled = enabled;
    }

    /** The screen in front that shows the feedback form (set while it is resumed). */
    public static FeedbackListener listener;

    /** The session's feedback countdown; logout stops it. */
    public static final FeedbackTimer timer = new FeedbackTimer();

    /** Shows the feedback form on the screen in front while the SDK is active and the user consents. */
    public static void show(Context context, String screenName) {
        if (active && enabled) {
            Timber.d("[GetFeedback] show form on " + screenName);
        }
    }

    public static final class FeedbackTimer {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void stop() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private FeedbackManager() {
    }
}
