/*
 * Carries out deferred work for LoginActivity or for a ScrollableForm. With tag 0 it turns a TA
 * outcome into navigation, a message, a login retry or a logout; with any other tag it scrolls a
 * form to a view. The caller must pair typeTag and arg with the tag, or the casts in run throw
 * ClassCastException. Several error branches end in a view model logout, while others break out
 * first and skip it.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.payee.backend.AbsentTaError;
import app.payee.backend.TaDeviceAlreadyEnrolled;
import app.payee.backend.EmptyTaError;
import app.payee.backend.GetProfileTaError;
import app.payee.backend.IdsPanicTaError;
import app.payee.backend.LowMemoryTaError;
import app.payee.backend.TaEmptyResult;
import app.payee.backend.TaOutcome;
import app.payee.backend.TaRevokedAccountResult;
import app.payee.backend.TaTooManyProfilesResult;
import app.payee.backend.TaUnhandledError;
import app.payee.backend.UnspecifiedTaError;
import app.payee.backend.TaUnsupportedDevice;
import app.payee.backend.TaUnsupportedOS;
import app.payee.coroutines.LoginRetryCoroutineKt;
import ub.banner.ScrollableForm;
import kotlin.jvm.internal.Intrinsics;
import app.login.LoginManager;
import app.login.NotificationController;
import androidx.lifecycle.ViewModelKt;
import app.timer.SnackbarHelper;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import com.quanofen.mobile.payee.views.activities.LockedActivity;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;

import fr.ancv.beneficiaire.R;

/**
 * Runnable that runs one of two deferred actions, chosen by tag; each case casts typeTag and arg
 * to the types that action needs.
 */
public final class DispatchTask implements Runnable {
    /**
     * With tag 0 this holds the TaOutcome to route; with any other tag it holds the ScrollableForm
     * to scroll.
     */
    public final Object typeTag;
    /**
     * With tag 0 this holds the LoginActivity to act on; with any other tag it holds the View
     * whose top edge is the scroll target.
     */
    public final Object arg;
    /**
     * Only 0 is matched; every other value takes the default scroll case.
     */
    public final int tag;

    public DispatchTask(final Object typeTag_, final int tag_, final Object arg_) {
        typeTag = typeTag_;
        tag = tag_;
        arg = arg_;
    }

    // The tag selects which deferred task this runnable performs.
    @Override
    public void run() {
        // Tag 0 routes a TA result on LoginActivity, and any other tag scrolls a form. (The
        // FirebaseMessaging token fetch once merged in here is FirebaseMessaging.getToken's own.)
        switch (tag) {
            case 0:
                TaOutcome t = (TaOutcome) typeTag;
                LoginActivity context = (LoginActivity) arg;
                // Fails at once if no activity was passed, before any branch touches it.
                Intrinsics.checkNotNullParameter(context, "this$0");
                if (t instanceof AbsentTaError) {
                    // For AbsentTaError the secure preferences are cleared first. The destination
                    // then depends on the controller's pending notification and notification tag.
                    context.getViewModel().getSecurePreferences().clear();
                    NotificationController transactionManager = context.transactionManager;
                    // transactionManager is late-initialized.
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached and only ends the branch for the compiler.
                    if (transactionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transactionManager");
                        throw null;
                    }

                    // A pending notification wins and is handed to PaymentActivity. With none, a
                    // notification tag opens PaymentActivity in deep-link mode. With neither,
                    // ConnectedActivity opens.
                    if (transactionManager.getPendingNotification() == null) {
                        if (transactionManager.getNotificationTag() == null) {
                            // With neither notification nor tag, this branch calls
                            // finishAffinity itself before the break below, so LoginActivity
                            // does not stay under ConnectedActivity in the task.
                            Intent intent = new Intent(context, ConnectedActivity.class);
                            intent.putExtra("COME_FROM_LOGIN_ACTIVITY", true);
                            context.startActivity(intent);
                            context.finishAffinity();
                            break;
                        } else {
                            Intent i = new Intent(context, PaymentActivity.class);
                            i.putExtra("COME_FROM_DEEPLINK", true);
                            context.startActivity(i);
                        }
                    } else {
                        Intent i = new Intent(context, PaymentActivity.class);
                        NotificationController manager = context.transactionManager;
                        if (manager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transactionManager");
                            throw null;
                        }
                        // The notification is read again from the controller and sent under
                        // NOTIFICATION_TRANSACTION_BUNDLE_ID. The putExtra overload is chosen from
                        // the static type that getPendingNotification returns.
                        i.putExtra("NOTIFICATION_TRANSACTION_BUNDLE_ID", manager.getPendingNotification());
                        context.startActivity(i);
                    }
                    // finishAffinity closes this activity and the ones below it that share its
                    // affinity, so back does not return to login after either PaymentActivity
                    // launch.
                    context.finishAffinity();
                } else if (t instanceof EmptyTaError) {
                    // EmptyTaError only opens enrollment. Login stays open and no logout follows.
                    context.startActivity(new Intent(context, EnrollmentActivity.class));
                } else {
                    // Every other outcome enters this chain. Branches that do not break early fall
                    // through to the logout at its end.
                    if (t instanceof TaUnsupportedOS || t instanceof TaUnsupportedDevice) {
                        context.getViewModel().checkSession();
                        // getString formats the pending user into the resource's placeholder.
                        String s = context.getString(R.string.login_error_ta_invalid_device, context.getViewModel().getPendingUser());
                        Intrinsics.checkNotNullExpressionValue(s, "getString(\n             …                        )");
                        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                    } else if (t instanceof IdsPanicTaError || t instanceof TaUnhandledError || t instanceof LowMemoryTaError) {
                        context.getViewModel().checkSession();
                        String s = context.getString(R.string.generic_error_unhandled_code, context.getViewModel().getPendingUser());
                        Intrinsics.checkNotNullExpressionValue(s, "getString(\n             …                        )");
                        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                        // The button goes back to its login label, and the break skips the logout
                        // below, so logout is not called for these three outcomes.
                        context.morphToTextButton(R.string.login_button_login);
                        break;
                    } else if (t instanceof TaEmptyResult || t instanceof TaRevokedAccountResult) {
                        context.getViewModel().checkSession();
                        LoginViewModel model = context.getViewModel();
                        // The retry coroutine runs in the view model's scope, so it is cancelled
                        // with the view model rather than with the activity. This branch also
                        // breaks before logout.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LoginRetryCoroutineKt.loginRetryCoroutine(model, c));
                        break;
                    } else if (t instanceof TaTooManyProfilesResult) {
                        String s = context.getString(R.string.login_error_ta_too_many_account, context.getViewModel().getPendingUser());
                        Intrinsics.checkNotNullExpressionValue(s, "getString(\n             …                        )");
                        // Too many profiles is reported with a snackbar instead of a toast, then
                        // falls through to logout.
                        SnackbarHelper.showSnackbar(context, s, context);
                    } else if (t instanceof GetProfileTaError) {
                        String s = context.getString(R.string.generic_error_unhandled_code, context.getViewModel().getPendingUser());
                        Intrinsics.checkNotNullExpressionValue(s, "getString(\n             …                        )");
                        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                        // Same message and button reset as the panic branch, but without
                        // checkSession, and this branch does reach logout.
                        context.morphToTextButton(R.string.login_button_login);
                    } else if (t instanceof TaDeviceAlreadyEnrolled) {
                        String s = context.getString(R.string.login_error_ta_device_already_enrolled);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.login…_device_already_enrolled)");
                        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                    } else {
                        // An outcome of any other TaOutcome type leaves here with no message and
                        // no logout.
                        if (!(t instanceof UnspecifiedTaError)) {
                            break;
                        }
                        LoginManager loginManager = context.connectionHelper;
                        if (loginManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loginManager");
                            throw null;
                        }
                        // The locked screen is started from the application context, which is not
                        // an activity, so FLAG_ACTIVITY_NEW_TASK is needed for startActivity to
                        // work from it.
                        Context appContext = loginManager.getApplication();
                        Intent intent = new Intent(appContext, LockedActivity.class);
                        intent.putExtra("isDeviceBlocked", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("BUNDLE_EXTRA_VERSION_CONTROL", true);
                        appContext.startActivity(intent);
                    }
                    // Reached by the unsupported OS or device, too-many-profiles, get-profile,
                    // already-enrolled and unspecified branches; all other branches break before
                    // it.
                    context.getViewModel().logout();
                }
                break;
            default:
                // In the default case typeTag carries the form and arg carries the child view to
                // reveal.
                ScrollableForm scrollableForm = (ScrollableForm) typeTag;
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(scrollableForm, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // Scrolls vertically only, with x held at 0. For example, a view whose top is 480
                // px scrolls the form to y = 480. getTop is measured in the view's parent, so the
                // offset matches when that parent is the scroll view's content.
                scrollableForm.getScrollView$ubform_sdkRelease().smoothScrollTo(0, view.getTop());
                break;
        }
    }
}
