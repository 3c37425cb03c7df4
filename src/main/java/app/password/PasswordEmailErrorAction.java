/*
 * Reacts to a NetworkError from the password email screen. Three errors show a long toast built
 * from a fragment string. TooManyOtpAttempts instead ends the flow by posting FINISH to the view
 * model's flowStep. It is a one-argument Kotlin function object that always returns Unit.
 */
package app.password;

import android.widget.Toast;

import app.payee.coroutines.ConfirmationStep;

import com.quanofen.mobile.payee.views.fragments.password.PasswordEmailFragment;

import fr.ancv.beneficiaire.R;

    public final class PasswordEmailErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordEmailFragment fragment;

        @Override
        public final Object invoke(Object xVal) {
            final var error= (errors.NetworkError)xVal;
            PasswordEmailFragment fragment = this.fragment;
            // A null error, or any constant not listed below, does nothing.
            if (error != null) {
                switch (error) {
                    case BadEmail:
                        fragment = this.fragment;
                        // requireActivity throws IllegalStateException if the fragment is
                        // detached, so each toast branch needs an attached fragment.
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.password_email_unknown), Toast.LENGTH_LONG).show();
                        break;
                    case TooManyOtpAttempts:
                        int DEFAULT_VALUE = PasswordEmailFragment.DEFAULT_VALUE;
                        // postValue hands FINISH to the main thread asynchronously, so it may be
                        // called from any thread, but observers see the new step only after this
                        // call returns.
                        fragment.getViewModel().flowStep.postValue(ConfirmationStep.FINISH);
                        break;
                    case Error:
                        fragment=this.fragment;
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.generic_error_unhandled), Toast.LENGTH_LONG).show();
                        break;
                    case NetworkNeeded:
                        fragment=this.fragment;
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.generic_error_no_network), Toast.LENGTH_LONG).show();
                }
            }
            return kotlin.Unit.INSTANCE;
        }

        
        public PasswordEmailErrorAction(PasswordEmailFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
