/*
 * Shows a modal text-entry dialog as the body of a coroutine and reports the edited text through a
 * two-argument callback. The constructor stores the context, starting text, title, button labels
 * and callback. invoke calls create, which copies those fields into a fresh instance tied to the
 * given completion, and then runs invokeSuspend on it once. invokeSuspend builds the dialog, shows
 * it and returns Unit without suspending, so the outcome arrives only later through the callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "Utils.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.quanofen.mobile.payee.utils.Utils$showDialogTextField$1"
)
public final class ShowTextFieldDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    // Receives TRUE and the field's current text when the positive button is pressed; the
    // constructor casts it down from its wildcard parameter type.
    public final Function2<Boolean, String, kotlin.Unit> callback;
    public final String text;
    public final String title;
    public final String positiveLabel;
    public final String negativeLabel;
    public final Context context;

    // Builds and shows a dialog whose field is prefilled with text. Only the positive button
    // reports back, with TRUE and the edited text; the negative one just cancels.
    @Override
    public final Object invokeSuspend(Object result) {
        Context ctx = this.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        EditText input = new EditText(ctx);
        input.setInputType(1);
        input.setText(this.text);
        AlertController.AlertParams params = builder.a;
        params.r = input;
        params.e = this.title;
        params.n = false;
        String positive = this.positiveLabel;
        // The listener keeps the EditText itself, so it sees whatever the user typed.
        DialogInterface.OnClickListener positiveListener = new TextFieldClickListener(this.callback, input);
        builder.e(positive, positiveListener);
        String negative = this.negativeLabel;
        DialogInterface.OnClickListener negativeListener = new CancelClickListener();
        builder.c(negative, negativeListener);
        AlertDialog dialog = builder.a();
        dialog.show();
        // Returns as soon as the dialog is shown; the user's answer is not this coroutine's
        // result.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; each call yields a new instance with the same captured
        // fields, so this lambda can be started more than once.
        return (Continuation) new ShowTextFieldDialogCoroutine(this.context, this.text, this.title, this.positiveLabel, this.negativeLabel, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 only reaches create, which drops it, and invokeSuspend ignores the Unit it is handed.
        return ((ShowTextFieldDialogCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public ShowTextFieldDialogCoroutine(Context context, String text, String title, String positiveLabel, String negativeLabel, Function2<? super Boolean, ? super String, kotlin.Unit> callback, Continuation<? super ShowTextFieldDialogCoroutine> completion) {
        // Arity 2 matches Function2, whose invoke takes the value and the continuation.
        super(2, (Continuation) completion);
        this.context = context;
        this.text = text;
        this.title = title;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.callback = (Function2<Boolean, String, kotlin.Unit>) callback;
    }
}
