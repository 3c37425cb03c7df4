/*
 * Abstract base for a two-field password form. The subclass constructor passes in the first and
 * confirmation EditTexts (in that order), a progress submit button and a message text, and the
 * view model is kept here for the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

public abstract class PasswordFieldsBinding extends ViewDataBinding {
    public final EditText confirmInput;
    public final EditText firstInput;
    public final CircularProgressButton submitButton;
    public final TextView messageText;
    public PasswordViewModel viewModel;

    public abstract void setViewModel(PasswordViewModel passwordViewModel);

    public PasswordFieldsBinding(Object obj, View view, EditText editText, EditText editText2, CircularProgressButton circularProgressButton, TextView textView) {
        // 5 is the number of observed fields the subclass can register.
        super(obj, view, 5);
        this.firstInput = editText;
        this.confirmInput = editText2;
        this.submitButton = circularProgressButton;
        this.messageText = textView;
    }
}
