/*
 * Switches the email screen's button between a spinner and a text button as a Boolean progress
 * value arrives. On true it disables the button and shows a white-on-orange progress indicator. On
 * false it re-enables the button, morphs it into a fixed-size orange button labelled with the
 * email continue text, then consumes the view model's isFirstLoad flag. Views come from the
 * fragment's findCachedView, and every styling call needs progressButtonBinder to be set first.
 */
package app.password;

import android.content.res.Resources;


import com.quanofen.mobile.payee.views.fragments.password.PasswordEmailFragment;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

    public final class PasswordEmailProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PasswordEmailFragment fragment;

        @Override
        public final Object invoke(Object xval) {
            // Unboxing to boolean means a null value throws NullPointerException.
            final var isInProgress = (Boolean) xval;
            if (isInProgress) {
                ((CircularProgressButton)this.fragment.findCachedView(R.id.progressEmailPasswordButton)).setEnabled(false);
                timber.log.Timber.Forest.d("morphConnectToProgressBtn called");
                final var buttonBinder = this.fragment.progressButtonBinder;
                // An unset binder throws UninitializedPropertyAccessException naming
                // morphingButtonUtils; the throw that follows is never reached.
                if (buttonBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var white = buttonBinder.getColor(R.color.white);
                final var colorBinder = this.fragment.progressButtonBinder;
                if (colorBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The arguments are the indicator colour (white) followed by the background colour
                // (orange).
                buttonBinder.showProgress(white, colorBinder.getColor(R.color.orange));
            } else {
                int progressBtnId = R.id.progressEmailPasswordButton;
                final var emailprogressbtn= ((CircularProgressButton)this.fragment.findCachedView(progressBtnId));
                emailprogressbtn.setEnabled(true);
                timber.log.Timber.Forest.d("morphConnectToTextBtn called");
                final var buttonBinder = this.fragment.progressButtonBinder;
                if (buttonBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // The size is 220 by 50 dp scaled by the system display density and truncated to
                // int. For example, density 3.0 gives 660 by 150 pixels and density 1.5 gives 330
                // by 75.
                final var width = (int)(220.0F * Resources.getSystem().getDisplayMetrics().density);
                final var height = (int)(50.0F * Resources.getSystem().getDisplayMetrics().density);
                final var colorBinder = this.fragment.progressButtonBinder;
                if (colorBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                // Normal, pressed and stroke colours are all orange, so pressing the button does
                // not change its look.
                final var color = colorBinder.getColor(R.color.orange);
                final var pressedBinder = this.fragment.progressButtonBinder;
                if (pressedBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var pressedColor = pressedBinder.getColor(R.color.orange);
                final var strokeBinder = this.fragment.progressButtonBinder;
                if (strokeBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                final var strokeColor = strokeBinder.getColor(R.color.orange);
                final var textBinder = this.fragment.progressButtonBinder;
                if (textBinder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }

                buttonBinder.morphToButton(width, height, color, pressedColor, strokeColor, textBinder.getResourceString(R.string.password_email_continue));
                // On the first load the button enabled above is disabled again and isFirstLoad is
                // cleared, so only later false values leave it enabled.
                if (this.fragment.getViewModel().isFirstLoad) {
                    ((CircularProgressButton)this.fragment.findCachedView(progressBtnId)).setEnabled(false);
                    this.fragment.getViewModel().isFirstLoad = false;
                }
            }

            return kotlin.Unit.INSTANCE;
        }

        
        public PasswordEmailProgressAction(PasswordEmailFragment fragment) {
            super(1);
            this.fragment=fragment;
        }
    }
