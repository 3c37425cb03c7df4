/*
 * Abstract binding base for a version screen. It holds two CircularProgressButtons, a message
 * TextView and a VersionControlViewModel; the constructor stores the views in fields, and
 * subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.VersionControlViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

public abstract class VersionControlBaseBinding extends ViewDataBinding {
    public final CircularProgressButton primaryButton;
    public final CircularProgressButton secondaryButton;
    public final TextView messageView;
    public VersionControlViewModel viewModel;

    public VersionControlBaseBinding(Object component, View root,
                                     CircularProgressButton pInstallButton, CircularProgressButton pQuitButton,
                                     TextView message) {
        // 3 sizes the local field table for up to three observables, registered under ids 0 to 2.
        super(component, root, 3);
        primaryButton = pInstallButton;
        secondaryButton = pQuitButton;
        messageView = message;
    }

    public abstract void setViewModel(VersionControlViewModel vm);
}
