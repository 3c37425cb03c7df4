/*
 * Receives a boolean and, only while the fragment is unlocked, passes it to the morphing button
 * helper to enable or disable the button.
 */
package app.components;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;

import app.ui.dialog.MorphingButtonHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecretsButtonStateSetter extends Lambda implements Function1 {
  public SecretsButtonStateSetter(SecretsFormFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

public final SecretsFormFragment fragment;

@Override
  public Object invoke(Object obj) {
    Boolean bool = (Boolean) obj;
    if (this.fragment.isUnlocked) {
      MorphingButtonHelper morphingButtonUtils = this.fragment.morphingButtonUtils;
      // When morphingButtonUtils is unset, the Kotlin uninitialized-property exception is raised
      // instead of the call being skipped; the throw after it is never reached.
      if (morphingButtonUtils != null) {
        morphingButtonUtils.setButtonEnabled(bool);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }
}
