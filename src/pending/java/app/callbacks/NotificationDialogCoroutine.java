/*
 * Coroutine body that builds and shows an alert dialog with the given title and message, plus two
 * buttons. One button label goes with a GoToSettingsClickListener that wraps the callback, and the
 * other goes with a listener that cancels the dialog. The create method copies the captured
 * context, message, activity, title and callback into a fresh instance for each continuation, and
 * invoke runs that copy's invokeSuspend straight away. The body has no suspension point and
 * returns Unit. The dialog is built from the context field, while the button labels come from the
 * activity's string resources.
 */
package app.callbacks;

import android.content.Context;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import fr.ancv.beneficiaire.R;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quanofen.mobile.payee.views.activities.LoginActivity$showDialogYesNo$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class NotificationDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final Context context;
    public final LoginActivity activity;
    public final String message;
    public final String title;

    // The continuation goes to the superclass with arity 2. The other arguments are kept only so
    // that create can copy them.
    public NotificationDialogCoroutine(Context context, String message, LoginActivity loginActivity, String title, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback, kotlin.coroutines.Continuation<? super NotificationDialogCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.message = message;
        this.activity = loginActivity;
        this.title = title;
        this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NotificationDialogCoroutine(this.context, this.message, this.activity, this.title, this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance through create and runs it, so this object's own fields
        // serve only as a template.
        return ((NotificationDialogCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ba.d0_2.j(obj);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String str = this.message;
        AlertController.AlertParams alertParams = builder.P;
        alertParams.g = str;
        alertParams.n = false;
        Context loginActivity = this.activity;
        // Through GoToSettingsClickListener, pressing this button calls the callback with true.
        // The other button only cancels the dialog and never calls the callback.
        builder.e(loginActivity.getString(R.string.alert_activate_notif_go_to_param), new GoToSettingsClickListener(this.callback));
        builder.c(loginActivity.getString(R.string.alert_activate_notif_dismiss), new CancelDialogClickListener());
        AlertDialog create = builder.a();
        // The title is set on the built dialog rather than on the builder, just before it is
        // shown.
        create.setTitle(this.title);
        create.show();
        return kotlin.Unit.INSTANCE;
    }
}
