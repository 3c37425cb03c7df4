/*
 * Hands a PinCodeViewModel to the pin code component in a layout of otherwise static views.
 * Setting the view model sets bit 0x1, and a full refresh sets 0x4. The next executeBindings sees
 * either bit and passes the current view model, which may be null, to the component. No
 * observables are watched, so the component gets nothing else from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

public final class PinCodeBinding4 extends PinCodeBinding3 {
	public static final SparseIntArray VIEW_INDEXES;
	public long dirtyFlags;

	static {
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.close_btn, 2);
		VIEW_INDEXES.put(R.id.fragment_pin_code_title, 3);
		VIEW_INDEXES.put(R.id.fragment_description, 4);
		VIEW_INDEXES.put(R.id.top_view, 5);
		VIEW_INDEXES.put(R.id.forgotpincode_label, 6);
		VIEW_INDEXES.put(R.id.bottom_view, 7);
		VIEW_INDEXES.put(R.id.loadingView, 8);
		VIEW_INDEXES.put(R.id.continue_button, 9);
		VIEW_INDEXES.put(R.id.horizontal_guideline, 10);
	}

	public PinCodeBinding4(final DataBindingComponent dataBindingVar, final View rootView) {
		// Eleven slots: the root ScrollView at 0, the pin code component at 1, and indexes 2 to 10
		// from VIEW_INDEXES.
		this(dataBindingVar, rootView,
			ViewDataBinding.mapBindings(dataBindingVar, rootView, 11, null, VIEW_INDEXES));
	}

	// The views are collected once before the superclass, which needs the pin code component, is built.
	private PinCodeBinding4(final DataBindingComponent dataBindingVar, final View rootView, final Object[] boundViews) {
		super(dataBindingVar, rootView, (PinCodeComponent) boundViews[1]);
		this.dirtyFlags = -1L;
		final View view = (View) boundViews[7];
		final ImageView imageView = (ImageView) boundViews[2];
		final CircularProgressButton circularProgressButton = (CircularProgressButton) boundViews[9];
		final TextView textView = (TextView) boundViews[6];
		final TextView textView2 = (TextView) boundViews[4];
		final TextView textView3 = (TextView) boundViews[3];
		final Guideline guideline = (Guideline) boundViews[10];
		final LoadingAnimation loadingAnimation = (LoadingAnimation) boundViews[8];
		final View view2 = (View) boundViews[5];
		final ScrollView scrollView = (ScrollView) boundViews[0];
		scrollView.setTag(null);
		this.pinCodeComponent.setTag(null);
		setRootTag(rootView);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			// Taking and clearing the bits under the lock keeps a setViewModel that races with the
			// pass from being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final PinCodeViewModel viewModel = this.viewModel;
		// Mask 5 is 0x1 or 0x4. For example, after invalidateAll the flags are 4, and 4 & 5 = 4,
		// so the component receives the model.
		if ((dirtyFlags & 5L) != 0x0L) {
			this.pinCodeComponent.setPinCodeViewModel(viewModel);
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
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object o) {
		final boolean b = true;
		if (14 == variableId) {
			this.setViewModel((PinCodeViewModel) o);
		} else {
			if (6 != variableId) {
				return false;
			}
			final Boolean value = (Boolean) o;
		}
		return b;
	}

	@Override
	public final void setViewModel(final PinCodeViewModel viewModel) {
		// The model is stored before the bit is set, so the pass that requestRebind schedules
		// reads this model. notifyPropertyChanged(14) informs this binding's own observers.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(14);
		this.requestRebind();
	}
}
