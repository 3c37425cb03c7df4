/*
 * Base binding for the password screen. It holds the password and confirmation inputs, the error
 * and hint texts, the progress submit button and the view model. It asks the parent binding to
 * track six observable fields, whose registration is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordBinding extends ViewDataBinding {
    public final TextInputEditText confirmPasswordInput;
    public final TextView passwordErrorText;
    public final TextInputEditText passwordInput;
    public final TextView passwordHintText;

    public PasswordViewModel passwordViewModel;
    public final CircularProgressButton progressSubmitButton;

    public abstract void setPasswordViewModel(PasswordViewModel viewModel);

    /**
     * Argument order matters: the first input becomes passwordInput and the second
     * confirmPasswordInput. The first text view becomes passwordErrorText and the second
     * passwordHintText.
     */
    public PasswordBinding(Object obj, View view, CircularProgressButton circularProgressButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextView textView, TextView textView2) {
        super(obj, view, 6);
        this.progressSubmitButton = circularProgressButton;
        this.passwordInput = textInputEditText;
        this.confirmPasswordInput = textInputEditText2;
        this.passwordErrorText = textView;
        this.passwordHintText = textView2;
    }
}
