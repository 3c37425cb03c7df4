/*
 * Abstract binding exposing an image view and an info text view. It holds the
 * GenerateQRCodeViewModel a subclass binds them to, and two observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;

public abstract class QrCodeBinding extends ViewDataBinding {
	public final ImageView qrCodeImageView;
	public final TextView infoTextView;
	public GenerateQRCodeViewModel qrCodeViewModel;

	public QrCodeBinding(final Object o, final View view, final ImageView qrCodeImageView,
						 final TextView infoTextView) {
		super(o, view, 2);
		this.qrCodeImageView = qrCodeImageView;
		this.infoTextView = infoTextView;
	}

	public abstract void setQrCodeViewModel(final GenerateQRCodeViewModel qrCodeViewModel);
}
