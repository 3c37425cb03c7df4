/*
 * Recomputes whether the email screen's submit button is enabled from the view model's current
 * password text, ignoring the argument it is invoked with.
 */
package app.password;

import com.quanofen.mobile.payee.views.fragments.password.PasswordEmailFragment;

    public final class PasswordEmailHintAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordEmailFragment fragment;

        @Override
        public final Object invoke(Object value) {
            final var viemodel= this.fragment.getViewModel();
            final var submitEnabled = viemodel.submitEnabled;
            final var password = viemodel.password.getValue();
            final var passwordText = password == null ? "" : password;
            // The button is enabled only when the text has a non-whitespace character: null or "
            // " gives false, "a" gives true. setValue must run on the main thread.
            submitEnabled.setValue(kotlin.text.StringsKt.isBlank(passwordText) ^ true);
            return kotlin.Unit.INSTANCE;
        }

        
        public PasswordEmailHintAction(PasswordEmailFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
