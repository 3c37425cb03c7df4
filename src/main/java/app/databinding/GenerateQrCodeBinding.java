/*
 * Base binding for the QR code screen that exposes only the toolbar. It passes zero to the parent
 * because it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;

public abstract class GenerateQrCodeBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public abstract void setGenerateQrCodeViewModel(GenerateQRCodeViewModel viewModel);

    public GenerateQrCodeBinding(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 0);
        this.toolbar = toolbar;
    }
}
