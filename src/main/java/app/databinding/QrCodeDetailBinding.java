/*
 * Switches an eye icon and an info text from a GenerateQRCodeViewModel. Its ObservableBoolean
 * loading decides which eye drawable the image view shows, and whether the text shows the message
 * LiveData or a fixed hidden string. Tapping the image view flips loading. Changes set bits in
 * dirtyFlags through onFieldChange or setQrCodeViewModel, and executeBindings clears them and
 * updates only the affected views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import fr.ancv.beneficiaire.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class QrCodeDetailBinding extends QrCodeBinding implements ClickListener.Listener {
	public static final SparseIntArray VIEW_INDEXES;
	public final ClickListener clickListener;
	/**
	 * Pending bits: 0x1 message changed, 0x2 loading changed, 0x4 new view model, 0x8 full
	 * refresh, updated under this object's lock.
	 */
	public long dirtyFlags;

	static {
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.info_text, 3);
		VIEW_INDEXES.put(R.id.qrcode_layout, 4);
		VIEW_INDEXES.put(R.id.qrcode, 5);
		VIEW_INDEXES.put(R.id.logo, 6);
		VIEW_INDEXES.put(R.id.barcode, 7);
		VIEW_INDEXES.put(R.id.progressBarQrCode, 8);
	}

	public QrCodeDetailBinding(final DataBindingComponent dataBindingVar, final View rootView) {
		this(dataBindingVar, rootView,
			ViewDataBinding.mapBindings(dataBindingVar, rootView, 9, null, VIEW_INDEXES));
	}

	// The views are collected once before the superclass, which needs the eye icon and the text, is built.
	private QrCodeDetailBinding(final DataBindingComponent dataBindingVar, final View rootView, final Object[] boundViews) {
		super(dataBindingVar, rootView,
			(ImageView) boundViews[2],
			(TextView) boundViews[1]);
		this.dirtyFlags = -1L;
		final ImageView imageView = (ImageView) boundViews[7];
		final TextView textView2 = (TextView) boundViews[3];
		final ImageView imageView3 = (ImageView) boundViews[6];
		final ProgressBar progressBar = (ProgressBar) boundViews[8];
		final ImageView imageView4 = (ImageView) boundViews[5];
		final RelativeLayout relativeLayout = (RelativeLayout) boundViews[4];
		qrCodeImageView.setTag(null);
		this.infoTextView.setTag(null);
		final ScrollView scrollView = (ScrollView) boundViews[0];
		scrollView.setTag(null);
		setRootTag(rootView);
		// The listener is attached to the image view on the first pass after invalidateAll, not
		// here.
		clickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onClick(final int sourceId) {
		final GenerateQRCodeViewModel qrCodeViewModel = this.qrCodeViewModel;
		if (qrCodeViewModel != null) {
			final ObservableBoolean loading = qrCodeViewModel.loading;
			// Each tap flips loading, which sets 0x2 through onFieldChange, so the icon and text swap on the
			// next pass.
			loading.set(!loading.get());
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final GenerateQRCodeViewModel qrCodeViewModel = this.qrCodeViewModel;
		// 0xF covers all four source bits, so even a message-only change re-reads loading, because
		// the text depends on both.
		final long shownFlags = dirtyFlags & 0xFL;
		boolean shown;
		Drawable icon;
		if (shownFlags != 0x0L) {
			ObservableBoolean loading;
			if (qrCodeViewModel != null) {
				loading = qrCodeViewModel.loading;
			} else {
				loading = null;
			}
			this.updateRegistration(1, loading);
			if (loading != null) {
				shown = loading.get();
			} else {
				shown = false;
			}
			if (shownFlags != 0x0L) {
				if (shown) {
					// 0x20 records shown for the message block below, and 0x10 records hidden.
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			if ((dirtyFlags & 0xEL) != 0x0L) {
				dirtyFlags |= shown ? 128L : 64L;
			}
			// The icon is reloaded for the loading, view model and refresh bits (0xE) but not for
			// a message-only change, where it cannot differ.
			if ((dirtyFlags & 0xEL) != 0x0L) {
				icon = AppCompatResources.getDrawable(this.qrCodeImageView.getContext(),
					shown ? R.drawable.ic_eye_shown : R.drawable.ic_eye_hidden);
			} else {
				icon = null;
			}
		} else {
			shown = false;
			icon = null;
		}
		// The message is only read while it is shown.
		String message;
		// For example, while loading is false a message change gives flags 0x1 and shown false.
		// The message is then neither read nor re-registered, and the text stays the hidden
		// string.
		if ((0x20L & dirtyFlags) != 0x0L) {
			LiveData messageData;
			if (qrCodeViewModel != null) {
				messageData = qrCodeViewModel.message;
			} else {
				messageData = null;
			}
			this.updateLiveDataRegistration(0, messageData);
			if (messageData != null) {
				message = (String) messageData.getValue();
			} else {
				message = null;
			}
		} else {
			message = null;
		}
		final long textFlags = 0xFL & dirtyFlags;
		// With flags 0x8 and loading false, the text becomes the hidden string. With loading true
		// it becomes the message, or null when the view model or the LiveData is null.
		final String infoText = textFlags != 0x0L
			? !shown ? this.infoTextView.getResources().getString(R.string.generate_qr_code_hidden_id) : message
			: null;
		// Only a full refresh attaches the click listener. It reads the view model at tap time, so
		// a later setQrCodeViewModel needs no rewiring.
		if ((0x8L & dirtyFlags) != 0x0L) {
			this.qrCodeImageView.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xEL) != 0x0L) {
			this.qrCodeImageView.setImageDrawable(icon);
		}
		if (textFlags != 0x0L) {
			TextViewBindingAdapter.setText(this.infoTextView, infoText);
		}
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
			case 1: {
				final ObservableBoolean observableBoolean = (ObservableBoolean) o;
				return this.onChangeIsPasswordVisible(fieldId);
			}
			case 0: {
				final LiveData liveData = (LiveData) o;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 0x1L;
						return true;
					}
				}
				break;
			}
		}
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns 0x8 alone, which every mask in executeBindings includes, so all views and
			// the listener are refreshed.
			this.dirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(final int variableId, final Object o) {
		if (17 == variableId) {
			this.setQrCodeViewModel((GenerateQRCodeViewModel) o);
			return true;
		}
		return false;
	}

	@Override
	public final void setQrCodeViewModel(final GenerateQRCodeViewModel qrCodeViewModel) {
		// The model is stored before 0x4 is set, so the scheduled pass reads the new model and
		// re-registers slot 1.
		this.qrCodeViewModel = qrCodeViewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(17);
		this.requestRebind();
	}

	public final boolean onChangeIsPasswordVisible(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}
}
