package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

/**
 * Binding of fragment_settings (implemented by SettingsPreferencesBindingImpl): the preferences
 * list, its progress bar and empty text, bound to the settings and connected view models.
 */
public abstract class ConnectedBaseBinding extends ViewDataBinding {
    public final FrameLayout preferencesItem;
    public final ConstraintLayout preferencesLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView textEmpty;

    public SettingsViewModel mSettingsViewModel;
    public ConnectedViewModel mConnectedViewModel;

    public ConnectedBaseBinding(Object bindingComponent, View root, FrameLayout preferencesItem, ConstraintLayout preferencesLayout,
            ProgressBar progressBar, RecyclerView recyclerView, TextView textEmpty) {
        // Three observed slots: the version, the progress flag and the item list of the view model.
        super(bindingComponent, root, 3);
        this.preferencesItem = preferencesItem;
        this.preferencesLayout = preferencesLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textEmpty = textEmpty;
    }

    public abstract void setSettingsViewModel(SettingsViewModel viewModel);

    public abstract void setConnectedViewModel(ConnectedViewModel viewModel);
}
