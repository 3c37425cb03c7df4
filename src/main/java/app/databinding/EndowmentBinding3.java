/*
 * Abstract binding for an endowment form: it holds title, subtitle, message, hint and error text
 * views, two text inputs and a progress button, plus a view model reference that subclasses
 * receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

public abstract class EndowmentBinding3 extends ViewDataBinding {
    public final TextView errorView;
    public final EditText firstInput;
    public final TextView hintView;
    public final TextView messageView;
    public final EditText secondInput;
    public final CircularProgressButton submitButton;
    public final TextView subtitleView;
    public EndowmentViewModel viewModel;
    public final TextView titleView;

    public EndowmentBinding3(Object bindingComponent, View view, TextView titleView, TextView subtitleView, CircularProgressButton submitButton, TextView messageView, TextView hintView, EditText editText, EditText editText2, TextView textView) {
        // Reserves seven local-field slots in the base binding for observable values a subclass
        // may register.
        super(bindingComponent, view, 7);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.messageView = messageView;
        this.hintView = hintView;
        // The two EditText parameters go in order to firstInput and secondInput, and the trailing
        // TextView becomes errorView.
        this.firstInput = editText;
        this.secondInput = editText2;
        this.errorView = textView;
    }

    public abstract void setViewModel(EndowmentViewModel viewModel);
}
