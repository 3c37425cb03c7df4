package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import hk.p_2;

import zj.d_2;

@bk.e_2(
        f = "Utils.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.quanofen.mobile.payee.utils.Utils$showDialogTextField$1"
)
public final class ShowTextFieldDialogCoroutine extends bk.i_2 implements p_2 {
    public final p_2<Boolean, String, vj.p_2> callback;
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
        return vj.p_2.a;
    }

    @Override
    public final d_2<vj.p_2> create(Object value, d_2<?> completion) {
        return (d_2) new ShowTextFieldDialogCoroutine(this.context, this.text, this.title, this.positiveLabel, this.negativeLabel, this.callback, (d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowTextFieldDialogCoroutine) this.create(p1, (d_2) p2)).invokeSuspend(vj.p_2.a);
    }

    public ShowTextFieldDialogCoroutine(Context context, String text, String title, String positiveLabel, String negativeLabel, p_2<? super Boolean, ? super String, vj.p_2> callback, d_2<? super ShowTextFieldDialogCoroutine> completion) {
        super(2, (d_2) completion);
        this.context = context;
        this.text = text;
        this.title = title;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.callback = (p_2<Boolean, String, vj.p_2>) callback;
    }
}
