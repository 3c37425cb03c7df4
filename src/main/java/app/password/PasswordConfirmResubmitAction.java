/*
 * Re-evaluates whether the confirm screen's submit button may be enabled. It is a one-argument
 * Kotlin function object that ignores its argument, delegates to the view model's
 * updateSubmitEnabled and returns Unit.
 */
package app.password;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;

    public final class PasswordConfirmResubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public final Object invoke(Object xVal) {
            this.fragment.getViewModel().updateSubmitEnabled();
            return kotlin.Unit.INSTANCE;
        }

        public final PasswordConfirmFragment fragment;
        public PasswordConfirmResubmitAction (PasswordConfirmFragment fragment) {
            super(1);
            this.fragment=fragment;
        }

    
}
