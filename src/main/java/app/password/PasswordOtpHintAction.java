/*
 * Recomputes whether the OTP screen's submit button is enabled from the view model's current OTP
 * text, ignoring the argument it is invoked with.
 */
package app.password;

import com.quanofen.mobile.payee.views.fragments.password.PasswordOTPFragment;

    public final class PasswordOtpHintAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordOTPFragment fragment;

        @Override
        public final Object invoke(Object xVal) {
            final var viemodel = fragment.getViewModel();
            final var submitEnabled = viemodel.submitEnabled;
            final var otp = viemodel.otp.getValue();
            final var otpText = otp == null ? "" : otp;
            // Null is treated as "", so the result is true only when the OTP has a non-whitespace
            // character: "  " gives false and "1" gives true. setValue must be called on the main
            // thread.
            submitEnabled.setValue(kotlin.text.StringsKt.isBlank(otpText) ^ true);
            return kotlin.Unit.INSTANCE;
        }

        
        
        public PasswordOtpHintAction(PasswordOTPFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
