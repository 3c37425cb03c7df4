/*
 * Receives the password-warning boolean and colors the fragment's warning text red when it is true
 * and black when it is false.
 */
package app.components;

import android.content.Context;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import timber.log.Timber;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// methode invoquee a la reception de l'etat d'avertissement du mot de passe
public final class PasswordWarningColorSetter extends Lambda implements Function1 {
  public final MyAccountFragment fragment;

@Override
  public Object invoke(Object obj) {
    Boolean brokenRules = (Boolean) obj;
    // unit stays null only when the fragment has no context, which is the case that triggers the
    // debug log; the returned value is Unit either way.
    Unit unit = null;
    Context context = fragment.getContext();
    if (context != null) {
      fragment.warningPasswordText.setTextColor(
          context.getColor(
              brokenRules ? R.color.red
                  : R.color.black
          )
      );
      unit = Unit.INSTANCE;
    }
    if (unit == null) {
      Timber.d("No context to set warning color");
    }
    return Unit.INSTANCE;
  }

public PasswordWarningColorSetter(MyAccountFragment myAccountFragment) {
    super(1);
    this.fragment = myAccountFragment;
  }
}
