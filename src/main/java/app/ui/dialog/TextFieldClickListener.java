/*
 * Dialog button listener that reports confirmation together with typed text. On click it passes
 * true and the EditText's current contents, as a String, to the callback.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.functions.Function2;

public final class TextFieldClickListener implements DialogInterface.OnClickListener {
    public final Function2 callback;
    public final EditText input;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Boolean confirmed = Boolean.TRUE;
        // The text is read at click time, not when the listener is built.
        String value = this.input.getText().toString();
        this.callback.invoke(confirmed, value);
    }

    public TextFieldClickListener(Function2 callback, EditText input) {
        this.callback = callback;
        this.input = input;
    }
}
