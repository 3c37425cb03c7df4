/*
 * Function0 callback holding a contact fragment; each invocation morphs that fragment's send
 * button back to the send label and returns Unit.
 */
package app.components;

import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactSendAction extends Lambda implements Function0 {
  public final ContactUsFragment fragment;
  public ContactSendAction(ContactUsFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final Object invoke() {
    this.fragment.morphSendToTextButton(R.string.contact_us_send);
    return Unit.INSTANCE;
  }
}
