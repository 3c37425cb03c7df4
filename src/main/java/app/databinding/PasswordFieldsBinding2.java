/*
 * Keeps two EditTexts, a progress button and a status TextView in step with a PasswordViewModel,
 * in both directions. Listeners and setters set bits in dirtyFlags: one bit per watched value, one
 * for a new view model and one for a full refresh. executeBindings later takes and clears those
 * bits and pushes only the affected values to the views. Each observable sits in a numbered slot,
 * and onFieldChange maps a slot's change to its bit. Typing flows back through the two text
 * watchers into the view model, and a tap on the submit button calls onSubmit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import fr.ancv.beneficiaire.R;

public final class PasswordFieldsBinding2 extends PasswordFieldsBinding implements ClickListener.Listener {
	// This screen's name for the message view PasswordFieldsBinding holds.
	public final TextView statusText = messageText;
	public static final SparseIntArray VIEW_INDEXES;
	public final ClickListener clickListener;
	public final InverseBindingListener otpTextWatcher;
	public final InverseBindingListener pinTextWatcher;
	/**
	 * Pending bits: 0x1 is the button-enabled flag, 0x2 the loading state, 0x4 otpField, 0x8 the
	 * submit state, 0x10 otp, 0x20 a new view model and 0x40 a full refresh. The methods below
	 * update it under this object's lock.
	 */
	public long dirtyFlags;

	static {
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.close_btn, 5);
		VIEW_INDEXES.put(R.id.descriptionTitle, 6);
		VIEW_INDEXES.put(R.id.titleOtpId, 7);
		VIEW_INDEXES.put(R.id.descriptionId, 8);
		VIEW_INDEXES.put(R.id.textNumberId, 9);
	}

	public PasswordFieldsBinding2(final DataBindingComponent dataBindingVar, final View rootView) {
		this(dataBindingVar, rootView,
			ViewDataBinding.mapBindings(dataBindingVar, rootView, 10, null, VIEW_INDEXES));
	}

	// The views are collected once before the superclass, which needs the inputs and labels, is built.
	private PasswordFieldsBinding2(final DataBindingComponent dataBindingVar, final View rootView, final Object[] boundViews) {
		super(dataBindingVar, rootView,
			(EditText) boundViews[1],
			(EditText) boundViews[3],
			(CircularProgressButton) boundViews[4],
			(TextView) boundViews[2]);
		// Every bit stays pending until invalidateAll below narrows the flags to 0x40, so
		// hasPendingBindings is true throughout construction.
		this.dirtyFlags = -1L;
		final ImageView imageView = (ImageView) boundViews[5];
		final TextView textView = (TextView) boundViews[8];
		final TextView textView2 = (TextView) boundViews[6];
		final TextView textView3 = (TextView) boundViews[9];
		final TextView textView4 = (TextView) boundViews[7];
		final ScrollView scrollView = (ScrollView) boundViews[0];
		scrollView.setTag(null);
		this.firstInput.setTag(null);
		this.confirmInput.setTag(null);
		this.submitButton.setTag(null);
		this.statusText.setTag(null);
		setRootTag(rootView);
		pinTextWatcher = new InverseBindingListener() {
			@Override
			public final void onChange() {
				// On each change, reads confirmInput's text and stores it in viewModel.otp. The
				// view model is looked up at that moment, so a later setViewModel needs no
				// rewiring. The edit is dropped while the model or its otp is null.
				final String text = TextViewBindingAdapter.getTextString(confirmInput);
				final PasswordViewModel viewModel = PasswordFieldsBinding2.this.viewModel;
				if (viewModel != null) {
					final MutableLiveData<String> liveData = viewModel.otp;
					if (liveData != null) {
						liveData.setValue(text);
					}
				}
			}
		};
		otpTextWatcher = new InverseBindingListener() {
			@Override
			public final void onChange() {
				final String text = TextViewBindingAdapter.getTextString(firstInput);
				final PasswordViewModel viewModel = PasswordFieldsBinding2.this.viewModel;
				if (viewModel != null) {
					final ObservableField<String> field = viewModel.otpField;
					if (field != null) {
						field.set(text);
					}
				}
			}
		};
		clickListener = new ClickListener(this, 1);
		// This sets only 0x40, which every mask in executeBindings includes, so the first pass
		// wires the listeners and pushes every value.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the bits in one locked step means a change that lands during the
		// pass sets fresh bits for another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final PasswordViewModel viewModel = this.viewModel;
		String otpValue = null;
		int statusVisibility;
		String otpFieldValue;
		boolean submitEnabled;
		boolean confirmEnabled;
		if ((0x7FL & dirtyFlags) != 0x0L) {
			final long buttonFlags = dirtyFlags & 0x61L;
			if (buttonFlags != 0x0L) {
				ObservableBoolean passwordButtonEnabled;
				if (viewModel != null) {
					passwordButtonEnabled = viewModel.passwordButtonEnabled;
				} else {
					passwordButtonEnabled = null;
				}
				// Pointing slot 0 at the current view model's flag also drops the watch on an
				// earlier view model's flag, or on any flag when the view model is null.
				this.updateRegistration(0, passwordButtonEnabled);
				boolean buttonEnabled;
				if (passwordButtonEnabled != null) {
					buttonEnabled = passwordButtonEnabled.get();
				} else {
					buttonEnabled = false;
				}
				if (buttonFlags != 0x0L) {
					dirtyFlags |= buttonEnabled ? 0x100L : 0x80L;
				}
				// The status text stays hidden until the button is enabled.
				if (!buttonEnabled) {
					statusVisibility = 4;
				} else {
					statusVisibility = 0;
				}
			} else {
				// This default is never written to a view, because each write below checks the
				// same mask as the block that computes its value.
				statusVisibility = 0;
			}
			if ((dirtyFlags & 0x62L) != 0x0L) {
				LiveData loadingState;
				if (viewModel != null) {
					loadingState = viewModel.loadingState;
				} else {
					loadingState = null;
				}
				this.updateLiveDataRegistration(1, loadingState);
				// A null LiveData or null value unboxes to false, and the negation turns that into
				// true, so the input stays enabled. Only a loading value of true disables it,
				// since !true gives false.
				confirmEnabled = ViewDataBinding.safeUnbox(
					!ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null));
			} else {
				confirmEnabled = false;
			}
			if ((dirtyFlags & 0x64L) != 0x0L) {
				ObservableField field;
				if (viewModel != null) {
					field = viewModel.otpField;
				} else {
					field = null;
				}
				this.updateRegistration(2, field);
				if (field != null) {
					otpFieldValue = (String) field.get();
				} else {
					otpFieldValue = null;
				}
			} else {
				otpFieldValue = null;
			}
			if ((dirtyFlags & 0x68L) != 0x0L) {
				LiveData submitEnabledState;
				if (viewModel != null) {
					submitEnabledState = viewModel.submitEnabledState;
				} else {
					submitEnabledState = null;
				}
				this.updateLiveDataRegistration(3, submitEnabledState);
				// Here null unboxes to false, so the submit button stays disabled until the
				// LiveData holds true.
				submitEnabled = ViewDataBinding.safeUnbox(
					submitEnabledState != null ? (Boolean) submitEnabledState.getValue() : null);
			} else {
				submitEnabled = false;
			}
			if ((dirtyFlags & 0x70L) != 0x0L) {
				LiveData otp;
				if (viewModel != null) {
					otp = viewModel.otp;
				} else {
					otp = null;
				}
				this.updateLiveDataRegistration(4, otp);
				if (otp != null) {
					otpValue = (String) otp.getValue();
				}
			}
		} else {
			otpValue = null;
			otpFieldValue = null;
			submitEnabled = false;
			statusVisibility = 0;
			confirmEnabled = false;
		}
		if ((dirtyFlags & 0x64L) != 0x0L) {
			TextViewBindingAdapter.setText(this.firstInput, otpFieldValue);
		}
		// Listeners are attached only on a full refresh, and setViewModel alone (0x20) does not
		// reattach them. Each listener reads the view model when it fires.
		if ((dirtyFlags & 0x40L) != 0x0L) {
			TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, otpTextWatcher);
			TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, pinTextWatcher);
			this.submitButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x70L) != 0x0L) {
			TextViewBindingAdapter.setText(this.confirmInput, otpValue);
		}
		if ((dirtyFlags & 0x62L) != 0x0L) {
			this.confirmInput.setEnabled(confirmEnabled);
		}
		if ((dirtyFlags & 0x68L) != 0x0L) {
			this.submitButton.setEnabled(submitEnabled);
		}
		// Visibility 4 is View.INVISIBLE, which keeps the text's space in the layout, and 0 is
		// View.VISIBLE.
		if ((dirtyFlags & 0x61L) != 0x0L) {
			this.statusText.setVisibility(statusVisibility);
		}
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
			case 4: {
				final MutableLiveData liveData = (MutableLiveData) o;
				return this.onChangeTextLiveData(fieldId);
			}
			case 3: {
				final LiveData liveData = (LiveData) o;
				return this.onChangeIsEnabledLiveData(fieldId);
			}
			case 2: {
				final ObservableField field = (ObservableField) o;
				return this.onChangeTextField(fieldId);
			}
			case 1: {
				final LiveData liveData = (LiveData) o;
				return this.onChangeIsValidLiveData(fieldId);
			}
			case 0: {
				final ObservableBoolean observableBoolean = (ObservableBoolean) o;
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
	public final void onClick(final int sourceId) {
		final PasswordViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.onSubmit();
		}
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
			this.dirtyFlags = 64L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(final int variableId, final Object o) {
		if (12 == variableId) {
			this.setViewModel((PasswordViewModel) o);
			return true;
		}
		return false;
	}

	@Override
	public final void setViewModel(final PasswordViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x20L;
		}
		this.notifyPropertyChanged(12);
		this.requestRebind();
	}

	/**
	 * Slot 3, the submit LiveData, sets 0x8 for fieldId 0.
	 */
	public final boolean onChangeIsEnabledLiveData(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Slot 1, loadingState, sets 0x2 for fieldId 0.
	 */
	public final boolean onChangeIsValidLiveData(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Slot 4, otp, sets 0x10 for fieldId 0.
	 */
	public final boolean onChangeTextLiveData(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Slot 2, otpField, sets 0x4 for fieldId 0.
	 */
	public final boolean onChangeTextField(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}
}
