/*
 * Base fragment that holds the single static FeedbackManager listener slot while it is resumed. It
 * opens feedback tagged with its concrete class's simple name.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import timber.log.Timber;
import app.notify.FeedbackListener;
import app.notify.FeedbackManager;

import com.lorrovia.sdk.ubform.Lorrovia;

import java.util.LinkedHashMap;

public abstract class FeedbackFragment extends Fragment implements FeedbackListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean enabled = FeedbackManager.enabled;
        // Runs on every creation, so the SDK always has this fragment's current parent fragment
        // manager.
        Lorrovia.INSTANCE.updateFragmentManager(getParentFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("[GetFeedback] set '" + getClass().getSimpleName() + "' as listener");
        boolean enabled = FeedbackManager.enabled;
        FeedbackManager.listener = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("[GetFeedback] remove '" + getClass().getSimpleName() + "' as listener");
        boolean enabled = FeedbackManager.enabled;
        // Clears the shared slot whichever fragment holds it now.
        FeedbackManager.listener = null;
    }

    public FeedbackFragment() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public final void showFeedback() {
        boolean enabled = FeedbackManager.enabled;
        // requireContext throws IllegalStateException if the fragment is not attached.
        FeedbackManager.show(requireContext(), getClass().getSimpleName());
    }

}
