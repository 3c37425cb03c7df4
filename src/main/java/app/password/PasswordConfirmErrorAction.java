/*
 * Maps a response code from the password confirmation screen to a long toast shown on that
 * screen's activity. It is a one-argument Kotlin function object: invoke casts its argument to
 * ResponseCode, shows a message for two of the codes and returns Unit for every input.
 */
package app.password;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.payee.backend.ResponseCode;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;

import fr.ancv.beneficiaire.R;

    public final class PasswordConfirmErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordConfirmFragment fragment;

        @Override
        public final Object invoke(Object value) {
            final var responseCode= (ResponseCode)value;
            Fragment activity = fragment;
            // A null code, or any code other than FailedRequest and NetworkNeeded, shows nothing.
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            if (responseCode != null) {
                switch (responseCode) {
                    case FailedRequest:
                        activity = fragment;
                        Toast.makeText(activity.requireActivity(), R.string.password_error_expired_session, Toast.LENGTH_LONG).show();
                        break;
                    case NetworkNeeded:
                        activity=fragment;
                        Toast.makeText(activity.requireActivity(), R.string.generic_error_no_network, Toast.LENGTH_LONG).show();
                }
            }
            return kotlin.Unit.INSTANCE;
        }


        public PasswordConfirmErrorAction(PasswordConfirmFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
