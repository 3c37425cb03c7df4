/*
 * Drives LoginActivity's screen for each login step. It swaps the fragment in frame_container,
 * sets button and spinner state, and for some steps launches a coroutine in the view model's
 * scope. The activity's initialState holds the previous step; it decides whether to animate or
 * replace the fragment and is overwritten at the end of every call.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.fragments.PasswordFragment;

import app.payee.backend.ResponseCode;
import app.payee.coroutines.LoginBiometricCoroutineKt;
import app.payee.coroutines.LoginNextStepAfterSplashCoroutineKt;
import app.ui.dialogs.BiometricHelper;
import fr.ancv.beneficiaire.R;
import app.fragments.LoginFragment;
import app.fragments.SlideFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import com.quanofen.mobile.payee.managers.LogoutCause;
import androidx.lifecycle.ViewModelKt;

public final class LoginStepObserver extends Lambda<Unit> implements Function1<LoginViewModel.LoginStep, Unit> {
    public final LoginActivity activity;

    public LoginStepObserver(final LoginActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final LoginViewModel.LoginStep stepLogin) {
        Intrinsics.checkNotNullExpressionValue(stepLogin, "stepLogin");
        FragmentManager fm = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // A transaction is begun on every call, but LOADING, unmatched steps and a repeated LOGIN
        // never commit it, so it is dropped.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Timber.d("stepLogin %s previousStepLogin %s", new Object[]{stepLogin, activity.initialState});
        switch (stepLogin) {
            case PASSWORD:
            case REMEMBER_ME:
                ((ConstraintLayout) activity.findViewCached(R.id.loginAlertBanner)).setVisibility(View.GONE);
                activity.getViewModel().showButton.set(true);
                ((TextView) activity.findViewCached(R.id.forgotten_login)).setText(activity.getText(R.string.login_label_forgotten_password));
                activity.morphToTextButton(R.string.login_button_login);
                // After an Error, FailedRequest or NetworkNeeded result the spinner flag is turned
                // on again; other results leave it unchanged.
                if (activity.getViewModel().loginResult.getValue() == ResponseCode.Error || activity.getViewModel().loginResult.getValue() == ResponseCode.FailedRequest || activity.getViewModel().loginResult.getValue() == ResponseCode.NetworkNeeded) {
                    activity.getViewModel().showSpinner.set(true);
                }
                // Coming from LOADING, the password fragment appears without the slide; from any
                // other step it slides in from the right.
                if (activity.initialState != LoginViewModel.LoginStep.LOADING) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
                }
                fragmentTransaction.replace(R.id.frame_container, new PasswordFragment(), null);
                fragmentTransaction.commit();
                LoginViewModel viewModel = activity.getViewModel();
                BiometricHelper biometricHelper = new BiometricHelper(activity);
                // A new BiometricHelper is built on each entry. The biometric coroutine runs in
                // the view model's scope, so it survives fragment changes but is cancelled with
                // the view model.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoginBiometricCoroutineKt.authenticationWithBiometrics(viewModel, biometricHelper, continuation));
                break;

            case LOADING:
                // LOADING only switches the button to its progress form and commits no fragment,
                // so the current screen stays.
                activity.getViewModel().showSpinner.set(false);
                activity.morphToProgressButton();
                activity.getViewModel().showSpinner.set(false);
                break;

            case SPLASHSCREEN:
                activity.morphToProgressButton();
                // The splash step always animates, unlike the other steps, which check the
                // previous step first.
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
                fragmentTransaction.replace(R.id.frame_container, new SlideFragment(), null);
                fragmentTransaction.commit();
                LoginViewModel viewModel2 = activity.getViewModel();
                // The manual-logout flag is read once here, and the coroutine sees that value even
                // if logoutCause changes later.
                boolean manualLogout = activity.logoutCause == LogoutCause.ManualLogout;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoginNextStepAfterSplashCoroutineKt.loginNextStepAfterSplashCoroutine(viewModel2, manualLogout, continuation));
                break;

            case LOGIN:
                SharedPreferences sharedPreferences = activity.sharedPreferences;
                // sharedPreferences is late-initialized; reading it before it is set throws
                // Kotlin's uninitialized property exception.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The banner shows on every LOGIN entry until the close icon stores the flag. A
                // missing key reads as false, so the banner appears the first time.
                boolean bannerDisplayed = sharedPreferences.getBoolean("AUTHENT_BANNER_DISPLAYED_KEY", false);
                if (!bannerDisplayed) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The banner text joins descr1, descr2 and descr3 with a single space between
                    // each pair.
                    String string = activity.getString(R.string.login_banner_descr1) + " ";
                    Intrinsics.checkNotNullExpressionValue(spannableStringBuilder.append(string), "SpannableStringBuilder()\u2026gin_banner_descr1) + \" \")");
                    // Only descr2 is bold. Example: if descr1 plus space is 12 chars, the span
                    // starts at 12.
                    StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
                    int start = spannableStringBuilder.length();
                    spannableStringBuilder.append(activity.getString(R.string.login_banner_descr2));
                    // Text appended at the span's end, such as descr3 below, is not bolded.
                    spannableStringBuilder.setSpan(boldStyle, start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    string = " " + activity.getString(R.string.login_banner_descr3);
                    SpannableStringBuilder spToDisplay = spannableStringBuilder.append(string);
                    ((TextView) activity.findViewCached(R.id.bannerDescr)).setText(spToDisplay);
                    ((ConstraintLayout) activity.findViewCached(R.id.loginAlertBanner)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.findViewCached(R.id.iconClose)).setOnClickListener(view -> {
                        // Closing the banner stores the flag, so later LOGIN entries don't show it.
                        activity.sharedPreferences.edit().putBoolean("AUTHENT_BANNER_DISPLAYED_KEY", true).apply();
                        ((ConstraintLayout) activity.findViewCached(R.id.loginAlertBanner)).setVisibility(View.GONE);
                    });
                }
                // LOGIN clears the showButton flag and gives the morphing button the enrollment
                // start text.
                activity.getViewModel().showButton.set(false);
                activity.morphToTextButton(R.string.init_enrollment_button_go);
                // After the splash screen the login fragment appears without animation; otherwise
                // it slides in.
                if (activity.initialState != LoginViewModel.LoginStep.SPLASHSCREEN) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
                }
                // A repeated LOGIN keeps the existing LoginFragment instead of replacing it.
                if (activity.initialState != LoginViewModel.LoginStep.LOGIN) {
                    fragmentTransaction.replace(R.id.frame_container, new LoginFragment(), null);
                    fragmentTransaction.commit();
                }
                break;

            default:
                break;
        }
        // Stored after every branch, so the next call compares against this step. For example,
        // SPLASHSCREEN then LOGIN replaces the fragment without animation, while a second LOGIN
        // replaces nothing.
        activity.initialState = stepLogin;
        return Unit.INSTANCE;
    }
}
