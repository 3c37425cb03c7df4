/*
 * Maps a DataError from the password OTP screen to feedback. Four errors show a long toast built
 * from a fragment string. TooManyBadOtpAttempts ends the flow by posting FINISH to the view
 * model's flowStep. It is a one-argument Kotlin function object that returns Unit for every input.
 */
package app.password;

import android.widget.Toast;

import app.payee.coroutines.ConfirmationStep;

import com.quanofen.mobile.payee.views.fragments.password.PasswordOTPFragment;

import fr.ancv.beneficiaire.R;

    public final class PasswordOtpErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordOTPFragment fragment;
        
        @Override
        public final Object invoke(Object xVal) {
            final var error= (errors.DataError)xVal;
            PasswordOTPFragment fragment = this.fragment;
            // A null error, or any constant not covered below, has no effect.
            if (error != null) {
                switch (error) {
                    case ExpiredOtp:
                        fragment = this.fragment;
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.password_expired_otp), Toast.LENGTH_LONG).show();
                        break;
                    case TooManyBadOtpAttempts:
                        int DEFAULT_VALUE = PasswordOTPFragment.DEFAULT_VALUE;
                        // postValue delivers FINISH to the main thread asynchronously, so
                        // observers react only after this call returns, and it can be called off
                        // the main thread.
                        fragment.getViewModel().flowStep.postValue(ConfirmationStep.FINISH);
                        break;
                    // ExpiredOtp and BadOtp use separate messages, so an expired code is reported
                    // differently from a wrong one.
                    case BadOtp:
                        fragment = this.fragment;
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.password_incorrect_otp), Toast.LENGTH_LONG).show();
                        break;
                    case NetworkNeeded:
                        fragment =this.fragment ;
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.generic_error_no_network), Toast.LENGTH_LONG).show();
                        break;
                    case  Error:
                        fragment = this.fragment;
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.generic_error_unhandled), Toast.LENGTH_LONG).show();
                }
            }

            return kotlin.Unit.INSTANCE;
        }

        
        public PasswordOtpErrorAction(PasswordOTPFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
