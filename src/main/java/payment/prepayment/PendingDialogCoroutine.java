/*
 * Coroutine body that shows a non-cancelable alert dialog with a captured message and a single
 * close button wired to the pre-payment fragment. invoke builds a fresh copy through create and
 * runs invokeSuspend once. The body has no suspension points, so it finishes in that single call.
 */
package payment.prepayment;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.PrePaymentDialogListener;

import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment$showDialogTransactionAlreadyPending$1", f = "InitPrePaymentFragment.kt", l = {}, m = "invokeSuspend")
public final class PendingDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {

    // The context builds the dialog, while the fragment supplies the button label and is handed to
    // the click listener.
    public final Context context;
    public final String message;
    public final InitPrePaymentFragment fragment;

    public PendingDialogCoroutine(final Context context, final String message, final InitPrePaymentFragment fragment, kotlin.coroutines.Continuation<? super PendingDialogCoroutine> continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.message = message;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope p0, kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
        return ((PendingDialogCoroutine) (Object) create(p0, p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(final Object o, final kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PendingDialogCoroutine(this.context, this.message, this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows the failure if the coroutine is resumed with a failed result, so no dialog is
        // built in that case.
        kotlin.ResultKt.throwOnFailure(o);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(message);
        // Back presses and outside taps cannot dismiss the dialog, which leaves the close button
        // as the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton(fragment.getResources().getString(R.string.generic_button_close), new PrePaymentDialogListener(1, fragment));
        builder.create().show();
        return kotlin.Unit.INSTANCE;
    }

}
