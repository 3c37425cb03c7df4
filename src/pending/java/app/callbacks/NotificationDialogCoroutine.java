package app.callbacks;

import android.content.Context;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import fr.ancv.beneficiaire.R;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows a two-button dialog. It has no suspension point and finishes in a
 * single invokeSuspend call.
 */
@bk.e_2(c = "com.quanofen.mobile.payee.views.activities.LoginActivity$showDialogYesNo$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class NotificationDialogCoroutine extends bk.i_2 implements hk.p_2 {
    public final hk.l_2<Boolean, vj.p_2> callback;
    public final Context context;
    public final LoginActivity activity;
    public final String message;
    public final String title;

    public NotificationDialogCoroutine(Context context, String message, LoginActivity loginActivity, String title, hk.l_2<? super Boolean, vj.p_2> callback, zj.d_2<? super NotificationDialogCoroutine> continuation) {
        super(2, (zj.d_2) continuation);
        this.context = context;
        this.message = message;
        this.activity = loginActivity;
        this.title = title;
        this.callback = (hk.l_2<Boolean, vj.p_2>) callback;
    }

    // Copies the captured fields into a new instance bound to the given continuation. The scope
    // argument is not kept.
    @Override
    public final zj.d_2<vj.p_2> create(Object obj, zj.d_2<?> continuation) {
        return (zj.d_2<vj.p_2>) (zj.d_2) new NotificationDialogCoroutine(this.context, this.message, this.activity, this.title, this.callback, (zj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation builds a new instance before running, so the same dialog settings are
        // reused on every start.
        return ((NotificationDialogCoroutine) (Object) create((CoroutineScope) coroutineScope, (zj.d_2) continuation)).invokeSuspend(vj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
        ba.d0_2.j(obj);
        // The builder uses the passed context, while the button labels are read from the activity.
        // Both must be usable when this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String str = this.message;
        AlertController.AlertParams alertParams = builder.P;
        alertParams.g = str;
        alertParams.n = false;
        Context loginActivity = this.activity;
        // The positive button always sends true to the callback. The negative button only cancels,
        // so the callback never receives false from this dialog.
        builder.e(loginActivity.getString(R.string.alert_activate_notif_go_to_param), new GoToSettingsClickListener(this.callback));
        builder.c(loginActivity.getString(R.string.alert_activate_notif_dismiss), new CancelDialogClickListener());
        AlertDialog create = builder.a();
        // The title is set on the created dialog just before it is shown.
        create.setTitle(this.title);
        create.show();
        return vj.p_2.a;
    }
}
