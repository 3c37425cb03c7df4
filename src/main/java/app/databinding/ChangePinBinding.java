/*
 * Base for the change-PIN screen binding: it holds the submit button, the message and description
 * text views and the view model. It tells the parent binding to track two observable fields, which
 * the subclass registers in slots 0 and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.ChangePinViewModel;

public abstract class ChangePinBinding extends ViewDataBinding {
    public ChangePinViewModel changePinViewModel;
    public final TextView descriptionText;

    public final Button submitButton;
    public final TextView messageText;

    public abstract void setChangePinViewModel(ChangePinViewModel viewModel);

    /**
     * Argument order matters: the first text view becomes messageText and the second becomes
     * descriptionText.
     */
    public ChangePinBinding(Object obj, View view, Button button, TextView textView, TextView textView2) {
        super(obj, view, 2);
        this.submitButton = button;
        this.messageText = textView;
        this.descriptionText = textView2;
    }
}
