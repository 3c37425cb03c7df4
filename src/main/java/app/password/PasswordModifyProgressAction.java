/*
 * Drives the modify screen's button from a Boolean progress value. On true it disables the button
 * and shows a white-on-orange progress indicator through the fragment's morphingButtonUtils, which
 * must be set before the call. On false it hands the button back to the fragment's
 * morphConnectToTextButton with the validation label.
 */
package app.password;


import com.quanofen.mobile.payee.views.fragments.password.PasswordModifyFragment;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

    public final class PasswordModifyProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordModifyFragment fragment;
        
        @Override
        public final Object invoke(Object xVal) {
            // A null value throws NullPointerException when unboxed to boolean.
            final var isInProgress = (Boolean) xVal;
            if (isInProgress) {
                ((CircularProgressButton)fragment.findCachedView(R.id.progressModifyPasswordButton)).setEnabled(false);
                timber.log.Timber.Forest.d("morphConnectToProgressBtn called");
                final var buttonUtils = fragment.morphingButtonUtils;
                // An unset morphingButtonUtils throws UninitializedPropertyAccessException; the
                // throw after it is never reached.
                if (buttonUtils == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var white = buttonUtils.getColor(R.color.white);
                final var colorUtils = fragment.morphingButtonUtils;
                if (colorUtils == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                buttonUtils.showProgress(white, colorUtils.getColor(R.color.orange));
            } else {
                // Unlike the progress branch above, this branch enables and restyles nothing
                // itself; that work is left to the fragment method.
                fragment.morphConnectToTextButton(R.string.generic_button_validation);
            }

            return kotlin.Unit.INSTANCE;
        }

        
        public PasswordModifyProgressAction(PasswordModifyFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
