/*
 * Reacts to a Boolean that says whether to prompt for a password change. On true it records the
 * prompt date in the background and shows a two-button dialog whose choices are handled by a
 * PasswordModifyNavigator bound to the activity. On false it returns without effect.
 */
package app.callbacks;

import app.coroutines.UpdateLastPromptDateRoutine;
import androidx.lifecycle.ViewModelKt;
import app.ui.dialog.Utils2;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

import fr.ancv.beneficiaire.R;

public final class ConnectedPasswordPromptCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ConnectedActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean displayPrompt = (Boolean) obj;
        // A null flag throws here instead of being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayPrompt, "displayPrompt");
        if (displayPrompt.booleanValue()) {
            activity.getClass();
            // The navigator is built first so the dialog can hand it the user's choice.
            PasswordModifyNavigator passwordModifyNavigator = new PasswordModifyNavigator(activity);
            ConnectedViewModel connectedViewModel = activity.getConnectedViewModel();
            connectedViewModel.getClass();
            // The prompt date is updated when the dialog is shown, not when the user answers, and
            // the coroutine runs on the view model's scope rather than the activity's.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(connectedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateLastPromptDateRoutine(connectedViewModel).execute(continuation));
            Utils2 utils2 = Utils2.INSTANCE;
            String description = activity.getString(R.string.password_change_prompt_popup_description);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.passw\u2026prompt_popup_description)");
            String updateLabel = activity.getString(R.string.password_change_prompt_update_button);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updateLabel, "getString(R.string.passw\u2026nge_prompt_update_button)");
            String laterLabel = activity.getString(R.string.password_change_prompt_later_button);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(laterLabel, "getString(R.string.passw\u2026ange_prompt_later_button)");
            utils2.getClass();
            // The dialog gets the description and the two button labels, and the second argument
            // is left empty.
            Utils2.showMessageDialog(description, "", activity, updateLabel, laterLabel, passwordModifyNavigator);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConnectedPasswordPromptCallback(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
