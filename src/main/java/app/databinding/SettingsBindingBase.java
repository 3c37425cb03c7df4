/*
 * Abstract binding that exposes a label TextView and an arrow ImageView and holds the
 * SettingsViewModel that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final ImageView arrowImage;
    public final TextView labelText;
    public SettingsViewModel mViewModel;

    public SettingsBindingBase(Object obj, View view, TextView textView, ImageView imageView) {
        // One observable slot, used by the subclass for the franceConnect LiveData.
        super(obj, view, 1);
        this.labelText = textView;
        this.arrowImage = imageView;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);
}
