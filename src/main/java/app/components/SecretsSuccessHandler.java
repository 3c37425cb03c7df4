/*
 * Receives the success flag of the secret questions submission. On true it launches the user
 * update coroutine in the view model scope, then either starts LoginActivity with a SUCCESS extra
 * and finishes the activity when the fragment is unlocked, or shows a success toast. False does
 * nothing.
 */
package app.components;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;

import app.coroutines.SecretQuestionsUpdateUserCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SecretsSuccessHandler extends Lambda implements Function1 {
  public SecretsSuccessHandler(SecretsFormFragment view) {
    super(1);
    this.fragment = view;
  }

public final SecretsFormFragment fragment;

@Override
  public Object invoke(Object obj) {
    Boolean success = (Boolean) obj;
    if (success) {
      SecretQuestionsViewModel model = this.fragment.getViewModel();
      // launch returns at once, so the navigation below runs without waiting for updateUser to
      // finish.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
          (scope, continuation) -> SecretQuestionsUpdateUserCoroutineKt.updateUser(model, continuation));
      SecretsFormFragment view;
      view = this.fragment;
      if (view.isUnlocked) {
        Intent intent = new Intent(view.getContext(), LoginActivity.class);
        // SINGLE_TOP reuses a LoginActivity already at the top of the stack, which then receives
        // this intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // retour dans la page se connecter
        intent.putExtra("IS_FROM_SECRETS_SUCCESS", SecretsFormResult.SUCCESS.name()); // donnees de retour
        view.startActivity(intent);
        Activity activity = view.getActivity();

        if (activity != null) {
          activity.finish();
        }
      } else {
        Toast.makeText(view.getContext(),
            view.getResources().getText(R.string.secrets_questions_form_success), Toast.LENGTH_SHORT).show();
      }
      // This finish runs on both branches, so the toast path also closes the screen.
      Activity currentActivity = this.fragment.getActivity();
      if (currentActivity != null) {
        currentActivity.finish();
      }
      return Unit.INSTANCE;
    }
    return Unit.INSTANCE;
  }
}
