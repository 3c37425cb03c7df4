/*
 * Receives a string resource id for the secrets form result. A positive id resets the button to
 * the orange validation label, then either sets a result code and finishes the activity when the
 * fragment is unlocked, or shows the message as a toast otherwise. Zero or negative ids are
 * ignored.
 */
package app.components;

import android.app.Activity;
import android.widget.Toast;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;

import app.ui.dialog.MorphingButtonHelper;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecretsResultMessageHandler extends Lambda implements Function1 {

public SecretsResultMessageHandler(SecretsFormFragment view) {
    super(1);
    this.fragment = view;
  }

  public final SecretsFormFragment fragment;

@Override
  public Object invoke(Object obj) {
    Integer message = (Integer) obj;
    if ((message > 0)) {
      String messageStr;

      MorphingButtonHelper morphingButtonUtils = this.fragment.morphingButtonUtils;
      // Without morphingButtonUtils the uninitialized-property exception is thrown before any
      // message handling.
      if (morphingButtonUtils != null) {
        morphingButtonUtils.morphToOrangeButton(R.string.generic_button_validation);
        if (fragment.isUnlocked) {
          Activity activity = fragment.getActivity();
          if (activity != null) {
            activity.setResult(10101 /* code d'acces de retour a la page connexion */);
          }
          Activity currentActivity = fragment.getActivity();
          if (currentActivity != null) {
            currentActivity.finish();
          }

        } else {
          // The not-enough-questions message is formatted with maxSelectableQuestions; every other
          // id is shown as it is.
          if (Intrinsics.areEqual(message, R.string.secrets_questions_error_notenough)) {
            messageStr = fragment.getString(message, SecretsFormFragment.maxSelectableQuestions);
          } else {
            messageStr = fragment.getString(message);
          }
          Toast.makeText(fragment.getContext(), messageStr, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
        throw null;
      }

    } // ignorer le message
    return Unit.INSTANCE;
  }
}
