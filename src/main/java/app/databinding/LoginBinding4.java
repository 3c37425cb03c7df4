/*
 * Abstract binding for a login screen that holds a check box, a text input and the login view
 * model that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public abstract class LoginBinding4 extends ViewDataBinding
{
    public final AppCompatCheckBox checkBox;
    public final EditText editText;
    public LoginViewModel viewModel;
    
    public LoginBinding4(final Object o, final View view, final AppCompatCheckBox checkBox, final EditText editText) {
        // Three is the number of observable local fields ViewDataBinding reserves for subclasses.
        super(o, view, 3);
        this.checkBox = checkBox;
        this.editText = editText;
    }
    
    public abstract void setViewModel(final LoginViewModel p0);
}
