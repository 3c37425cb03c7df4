/*
 * Turns a PasswordChangeStatus from the password modify screen into user feedback. Two validation
 * statuses write an inline message into the error text view under the confirmation field. Network
 * and generic errors show a long toast on the activity instead. It is a one-argument Kotlin
 * function object that returns Unit for every input.
 */
package app.password;

import android.widget.TextView;
import android.widget.Toast;

import app.payee.coroutines.PasswordChangeStatus;

import com.quanofen.mobile.payee.views.fragments.password.PasswordModifyFragment;

import fr.ancv.beneficiaire.R;

    public final class PasswordModifyErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordModifyFragment fragment;

        @Override
        public final Object invoke(Object xval) {
            final var error= (PasswordChangeStatus)xval;
            // A null status, or any constant not handled below, changes nothing on screen.
            if (error != null) {
                switch (error) {
                    // Both inline cases write to the same errorNewConfirmationPassword view, so a
                    // later status replaces the earlier message. Nothing here clears that text.
                    case PASSWORD_NOT_SAME:
                        final var notSameView =((TextView)fragment.findCachedView(R.id.errorNewConfirmationPassword));
                        final var notSameMessage = fragment.getResources().getString(R.string.password_modify_error_password_same);
                        notSameView.setText(notSameMessage);
                        break;
                    case SAME_PASSWORD_AS_5_LAST:
                        final var alreadyUsedView= ((TextView)fragment.findCachedView(R.id.errorNewConfirmationPassword));
                        final var alreadyUsedMessage = fragment.getResources().getString(R.string.password_modify_error_password_already_used);
                        alreadyUsedView.setText(alreadyUsedMessage);
                        break;
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // so both toast cases need an attached fragment.
                    case NETWORK_NEEDED:
                        final var networkActivity = fragment.requireActivity();
                        final var networkMessage=fragment.getResources().getString(R.string.generic_error_no_network);
                        Toast.makeText(networkActivity, networkMessage, Toast.LENGTH_LONG).show();
                        break;
                    case ERROR:
                        final var errorActivity = fragment.requireActivity();
                        final var errorMessage = fragment.getResources().getString(R.string.password_modify_error);
                        Toast.makeText(errorActivity, errorMessage, Toast.LENGTH_LONG).show();
                }
            }

            return kotlin.Unit.INSTANCE;
        }

        
        
        public PasswordModifyErrorAction(PasswordModifyFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
