/*
 * Switches the confirm-password button between a spinner and a text button as a Boolean progress
 * value arrives. On true it disables the button and morphs it into a white-on-orange progress
 * indicator. On false it re-enables the button, morphs it back to a fixed-size orange button
 * labelled with the continue text, then consumes the view model's timerRunning flag. Both branches
 * go through the fragment's progressButtonBinder, which must be set before the first call.
 */
package app.password;

import android.content.res.Resources;


import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

    public final class PasswordConfirmProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordConfirmFragment fragment;

        @Override
        public final Object invoke(Object xval) {
            // The argument is unboxed to a primitive boolean, so a null value throws
            // NullPointerException.
            final var isInProgress = (Boolean) xval;
            if (isInProgress) {
               
                int defaultIndex = PasswordConfirmFragment.defaultIndex;
                final var bonfirmprogres = ((CircularProgressButton)fragment.findViewById(R.id.progressConfirmPasswordButton));
                bonfirmprogres.setEnabled(false);
                timber.log.Timber.Forest.d("morphConnectToProgressBtn called");
                final var buttonBinder = fragment.progressButtonBinder;
                // An unset binder raises UninitializedPropertyAccessException naming
                // morphingButtonUtils; the throw after it is never reached because that call
                // already throws.
                if (buttonBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var white = buttonBinder.getColor(R.color.white);
                final var colorBinder = fragment.progressButtonBinder;
                if (colorBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The first colour, white, is used for the indicator and the second, orange, for
                // the background; both are resolved through the binder.
                buttonBinder.showProgress(white, colorBinder.getColor(R.color.orange));
            } else {
                
                int defaultIndex = PasswordConfirmFragment.defaultIndex;
                int progressBtnId= R.id.progressConfirmPasswordButton;
                final var textbtn = ((CircularProgressButton)fragment.findViewById(progressBtnId));
                textbtn.setEnabled(true);
                timber.log.Timber.Forest.d("morphConnectToTextBtn called");
                final var buttonBinder = fragment.progressButtonBinder;
                if (buttonBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The size is 220 by 50 density-independent pixels, converted with the system
                // display density and truncated to int. At density 2.0 this gives 440 by 100
                // pixels; at 1.5 it gives 330 by 75.
                final var width = (int)(220.0F * Resources.getSystem().getDisplayMetrics().density);
                final var height = (int)(50.0F * Resources.getSystem().getDisplayMetrics().density);
                final var colorBinder = fragment.progressButtonBinder;
                if (colorBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The normal, pressed and stroke colours are all orange, so the button does not
                // change colour when pressed.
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

                buttonBinder.morphToButton(width, height, color, pressedColor, strokeColor, textBinder.getResourceString(R.string.password_otp_continue));
                // The button was enabled above before morphing. If timerRunning is set, the button
                // is disabled again and the flag is cleared, so only the next false value leaves
                // the button enabled.
                if (fragment.getViewModel().timerRunning) {
                    ((CircularProgressButton)fragment.findViewById(progressBtnId)).setEnabled(false);
                    fragment.getViewModel().timerRunning = false;
                }
            }

            return kotlin.Unit.INSTANCE;
        }

        public PasswordConfirmProgressAction(PasswordConfirmFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

    
}
