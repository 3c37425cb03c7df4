/*
 * Maps the version state emitted by the view model to the action buttons of the version control
 * screen. DEPRECATED shows an ignore button and an install button, INACTIVE only the install
 * button, and NO_INTERNET or ERROR a retry button; a null state or any constant not listed changes
 * nothing.
 */
package app.callbacks;

import com.quanofen.mobile.payee.viewModel.VersionControlViewModel;
import com.quanofen.mobile.payee.views.activities.VersionControlActivity;
import com.dd.morphingbutton.impl.CircularProgressButton;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VersionControlStateHandler extends Lambda implements Function1 {
    public final VersionControlActivity activity;

    public VersionControlStateHandler(VersionControlActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isForced;

        VersionControlViewModel.VersionState versionState = (VersionControlViewModel.VersionState) obj;
        // Null is checked first because a switch on a null enum throws NullPointerException.
        if (versionState != null) {
            switch (versionState) {
                case DEPRECATED:
                    int i = VersionControlActivity.DEFAULT_INDEX;
                    activity.getClass();
                    timber.log.Timber.Forest.d("morphInstallOrRetryToTextBtn called");
                    CircularProgressButton buttonIgnore = (CircularProgressButton) activity.findCachedView(R.id.button_ignore_version_control);
                    Intrinsics.checkNotNullExpressionValue(buttonIgnore, "button_ignore_version_control");
                    String ignoreText = activity.getResources().getString(R.string.version_control_button_ignore);
                    Intrinsics.checkNotNullExpressionValue(ignoreText, "resources.getString(R.st\u2026on_control_button_ignore)");
                    int ignoreColor = androidx.core.content.ContextCompat.getColor(activity, R.color.button_color_dark_blue);
                    // Width and height are 220 and 50 density-independent units turned into pixels
                    // with the system density and truncated; at density 2.75 this gives 605 by 137
                    // pixels, all three colors being the same dark blue.
                    new app.ui.dialog.MorphingButtonHelper(activity, buttonIgnore).morphToButton((int) (220 * android.content.res.Resources.getSystem().getDisplayMetrics().density), (int) (50 * android.content.res.Resources.getSystem().getDisplayMetrics().density), ignoreColor, ignoreColor, ignoreColor, ignoreText);
                    // The view model's isForced value is passed to morphToTextButton alongside the
                    // label.
                    isForced = activity.getViewModel().isForced;
                    activity.morphToTextButton(R.string.version_control_button_install, isForced);
                    break;
                case INACTIVE:
                    isForced = activity.getViewModel().isForced;
                    activity.morphToTextButton(R.string.version_control_button_install, isForced);
                    break;
                case NO_INTERNET:
                case ERROR:
                    isForced = activity.getViewModel().isForced;
                    // Both failure states share the retry label.
                    activity.morphToTextButton(R.string.version_control_button_retry, isForced);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
