/*
 * Binds a coordinator layout holding a toolbar, with no bound expressions. Both view models can be
 * handed in, but the setters keep nothing, so each pass only clears the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

import fr.ancv.beneficiaire.R;

public final class PaymentToolbarBinding extends PaymentBinding3 {
	public static final SparseIntArray VIEW_INDEXES;
	public long dirtyFlags;

	static {
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.toolbar_payment, 1);
	}

	public PaymentToolbarBinding(final DataBindingComponent dataBindingVar, final View rootView) {
		super(dataBindingVar, rootView);
		this.dirtyFlags = -1L;
		// Two slots: the root CoordinatorLayout at 0 and the toolbar at 1.
		Object[] boundViews = ViewDataBinding.mapBindings(dataBindingVar, rootView, 2, null,
			VIEW_INDEXES);
		final Toolbar toolbar = (Toolbar) boundViews[1];
		final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
		coordinatorLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
			// 0x4 is the only bit this class sets, and it keeps hasPendingBindings true until the
			// next pass clears it.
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
		if (13 == variableId) {
			this.setPaymentViewModel((PaymentViewModel) o);
			return true;
		}
		if (14 == variableId) {
			this.setPinCodeViewModel((PinCodeViewModel) o);
			return true;
		}
		return false;
	}

	@Override
	public final void setPaymentViewModel(final PaymentViewModel paymentViewModel) {
	}

	@Override
	public final void setPinCodeViewModel(final PinCodeViewModel pinCodeViewModel) {
	}
}
