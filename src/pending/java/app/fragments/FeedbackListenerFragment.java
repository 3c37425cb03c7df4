package app.fragments;

import android.os.Bundle;

import timber.log.Timber;
import app.notify.FeedbackListener;
import app.notify.FeedbackManager;
import app.timer.ClassNames;

import com.lorrovia.sdk.ubform.Lorrovia;

import java.util.LinkedHashMap;

/**
 * Registers itself as the single FeedbackManager listener while resumed and, on pause, hands that
 * listener back to whichever listener it replaced.
 */
public abstract class FeedbackListenerFragment extends androidx.fragment.app.l_2 implements FeedbackListener {

    private FeedbackListener previousListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean enabled = FeedbackManager.enabled;
        // Hands the parent fragment manager to the feedback library on every create.
        Lorrovia.a_5.updateFragmentManager(getParentFragmentManager());
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.logger
            .log("[GetFeedback] set '" + ClassNames.simpleName(this) + "' as listener");
        boolean enabled = FeedbackManager.enabled;
        // The listener is one static slot, so the most recently resumed fragment wins.
        previousListener = FeedbackManager.listener == this ? null : FeedbackManager.listener;
        FeedbackManager.listener = this;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppLogger.logger
            .log("[GetFeedback] remove '" + ClassNames.simpleName(this) + "' as listener");
        boolean enabled = FeedbackManager.enabled;
        // Gives the slot back to the replaced listener only if this fragment still holds it.
        if (FeedbackManager.listener == this) {
            FeedbackManager.listener = previousListener;
        }
        previousListener = null;
    }

    public FeedbackListenerFragment() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public final void showFeedback() {
        boolean enabled = FeedbackManager.enabled;
        FeedbackManager.show(requireContext(), ClassNames.simpleName(this));
    }
}
