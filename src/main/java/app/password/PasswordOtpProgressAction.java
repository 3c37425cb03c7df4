/*
 * Switches the OTP screen's button between a spinner and a text button as a Boolean progress value
 * arrives. On true it disables the button and shows a white-on-orange progress indicator. On false
 * it re-enables the button, morphs it into a fixed-size orange button labelled with the
 * new-password validate text, then consumes the view model's otpSent flag. Every styling step
 * needs the fragment's progressButtonBinder to be set.
 */
package app.password;

import android.content.res.Resources;


import com.quanofen.mobile.payee.views.fragments.password.PasswordOTPFragment;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

    public final class PasswordOtpProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordOTPFragment fragment;
        
        @Override
        public final Object invoke(Object xVal) {
            // Unboxing to boolean means a null value throws NullPointerException.
            final var isInProgress = (Boolean) xVal;
            if (isInProgress) {
                ((CircularProgressButton)fragment.findCachedView(R.id.progressOTPPasswordButton)).setEnabled(false);
                timber.log.Timber.Forest.d("morphConnectToProgressBtn called");
                final var buttonBinder = fragment.progressButtonBinder;
                // An unset binder throws UninitializedPropertyAccessException naming
                // morphingButtonUtils; the throw that follows is never reached.
                if (buttonBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var white = buttonBinder.getColor(R.color.white);
                final var orange = fragment.progressButtonBinder;
                if (orange == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The indicator is drawn in white on an orange background.
                buttonBinder.showProgress(white, orange.getColor(R.color.orange));
            } else {
                int progressBtnId = R.id.progressOTPPasswordButton;
                ((CircularProgressButton)fragment.findCachedView(progressBtnId)).setEnabled(true);
                timber.log.Timber.Forest.d("morphConnectToTextBtn called");
                final var buttonBinder = fragment.progressButtonBinder;
                if (buttonBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The size is 220 by 50 dp converted with the system display density and truncated
                // to int. At density 2.0 this gives 440 by 100 pixels; at 2.75 it gives 605 by
                // 137.
                final var width = (int)(220.0F * Resources.getSystem().getDisplayMetrics().density);
                final var height = (int)(50.0F * Resources.getSystem().getDisplayMetrics().density);
                final var colorBinder = fragment.progressButtonBinder;
                if (colorBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // Normal, pressed and stroke colours are all orange.
                final var color = colorBinder.getColor(R.color.orange);
                final var pressedBinder = fragment.progressButtonBinder;
                if (pressedBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var pressedColor = pressedBinder.getColor(R.color.orange);
                final var strokeBinder = fragment.progressButtonBinder;
                if (strokeBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var strokeColor = strokeBinder.getColor(R.color.orange);
                final var textBinder = fragment.progressButtonBinder;
                if (textBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                buttonBinder.morphToButton(width, height, color, pressedColor, strokeColor, textBinder.getResourceString(R.string.password_new_password_validate));
                // If otpSent is set, the button enabled above is disabled again and the flag is
                // cleared, so only the following false value leaves it enabled.
                if (fragment.getViewModel().otpSent) {
                    ((CircularProgressButton)fragment.findCachedView(progressBtnId)).setEnabled(false);
                    fragment.getViewModel().otpSent = false;
                }
            }

            return kotlin.Unit.INSTANCE;
        }

        public PasswordOtpProgressAction(PasswordOTPFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
