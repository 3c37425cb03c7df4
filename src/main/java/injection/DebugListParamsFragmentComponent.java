package injection;

import com.quanofen.mobile.payee.views.fragments.debug.DebugListParamsFragment;

/**
 * Injects DebugListParamsFragment; the fragment component implements it (Hilt_DebugListParamsFragment casts the
 * component to it on attach).
 */
public interface DebugListParamsFragmentComponent {
    void inject(DebugListParamsFragment fragment);
}
