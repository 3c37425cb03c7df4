/*
 * Turns each login response code from LoginActivity's view model into UI feedback. Error codes
 * reset the morphing button and show a toast, a snackbar or a dialog that can't be cancelled. Any
 * code without its own case moves on to biometric enrollment or to data sync. No case starts an
 * activity directly.
 */
package app.callbacks;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.views.activities.LoginActivity;

import app.payee.backend.ResponseCode;
import app.payee.coroutines.LoginLambda;
import app.payee.coroutines.LoginRefreshAction;
import app.payee.coroutines.LoginResetAction;
import app.ui.dialogs.BiometricHelper;
import app.ui.dialogs.LoginDialogListener;
import app.ui.dialogs.SecretsDialogListener;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import app.timer.SnackbarHelper;

public final class LoginAuthStatusHandler extends Lambda<Unit> implements Function1<ResponseCode, Unit> {
    public final LoginActivity activity;

    public LoginAuthStatusHandler(final LoginActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final ResponseCode authStatus) {
        Intrinsics.checkNotNullExpressionValue(authStatus, "authStatus");

        Timber.d("requestStatus " + authStatus + " has changed ");
        switch (authStatus) {
            // Error400 and Error share the generic unhandled message.
            case Error400:
            case Error:
                // Each error case first morphs the button back to its text label, undoing the
                // progress form that LoginStepObserver sets during LOADING.
                activity.morphToTextButton(R.string.login_button_login);
                String s = activity.getString(R.string.generic_error_unhandled);
                Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.generic_error_unhandled)");
                Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
                break;
            case FailedRequest:
                activity.morphToTextButton(R.string.login_button_login);
                String msg = activity.getString(R.string.login_error_invalid_login_password);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.login…r_invalid_login_password)");
                // A wrong login or password is reported with a snackbar instead of a toast.
                SnackbarHelper.showSnackbar(activity, msg, activity);
                break;
            case ExpiredPassword:
                activity.morphToTextButton(R.string.login_button_login);
                // The message is wrapped in a SpannableString because Linkify adds its URL spans
                // to the text in place.
                SpannableString str = new SpannableString(activity.getString(R.string.login_error_expired_password_description));
                // Web URLs in the message become links, and their clicks go to LoginLinkTransformFilter.
                Linkify.addLinks(str, Patterns.WEB_URL, (String) null, (Linkify.MatchFilter) null, new LoginLinkTransformFilter());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setMessage(str).setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.generic_ok), new LoginDialogListener(1, activity));
                AlertDialog alert = builder.create();
                alert.setTitle(activity.getTitle());
                alert.show();

                // The message view can be found only after show, so the lookup comes after it.
                // Without LinkMovementMethod the links would be drawn but would not react to taps.
                TextView textView = (TextView) alert.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case MaxLoginAttempt:
                activity.morphToTextButton(R.string.login_button_login);
                // Clears the username field, so the next attempt starts with an empty login.
                activity.getViewModel().usernameField.set("");
                String maxFailedMsg = activity.getString(R.string.login_max_failed_attempt);
                Intrinsics.checkNotNullExpressionValue(maxFailedMsg, "getString(R.string.login_max_failed_attempt)");
                Toast.makeText(activity, maxFailedMsg, Toast.LENGTH_LONG).show();
                break;
            case PendingPaymentOtherUser:
                activity.morphToTextButton(R.string.login_button_login);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);
                // This dialog can't be cancelled either, so OK and its SecretsDialogListener are
                // the only way out.
                builder3.setMessage(activity.getString(R.string.alert_another_transaction_pending)).setCancelable(
                                false).setPositiveButton(activity.getResources().getString(R.string.generic_ok),
                                new SecretsDialogListener(1, activity));
                AlertDialog alert3 = builder3.create();
                alert3.setTitle(activity.getTitle());
                alert3.show();
                break;
            case NetworkNeeded:
                activity.morphToTextButton(R.string.login_button_login);
                String errorString = activity.getString(R.string.generic_error_no_network);
                Intrinsics.checkNotNullExpressionValue(errorString, "getString(R.string.generic_error_no_network)");
                Toast.makeText(activity, errorString, Toast.LENGTH_LONG).show();
                break;
            default:
                // Every code without a case of its own lands here and continues the login.
                LoginViewModel viewModel = activity.getViewModel();
                BiometricHelper biometricHelper = new BiometricHelper(activity);
                // Any stored biometric value counts as already enrolled, whatever it is, because
                // only null is tested.
                boolean alreadyEnrolled = viewModel.getSecurePreferences().getBiometricEnabled() != null;
                // True only when strong biometrics are usable now.
                boolean biometricAuthenticationTypeIsStrong = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
                Timber.d("biometricAuthenticationTypeIsStrong = " + biometricAuthenticationTypeIsStrong);
                // Enrollment is offered only when strong biometrics work, no biometric choice is
                // stored and getFranceConnectLoginEnabled is false; otherwise sync starts at once.
                if (biometricAuthenticationTypeIsStrong && !alreadyEnrolled && !viewModel.getFranceConnectLoginEnabled()) {
                    biometricHelper.showUnenrollDialog(R.string.biometry_enrollment_description, new LoginLambda(viewModel, biometricHelper), new LoginRefreshAction(viewModel), new LoginResetAction(viewModel));
                } else {
                    viewModel.startSync();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
