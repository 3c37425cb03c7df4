/*
 * Binds a layout holding a view pager, a page indicator, a guideline and a background image, none
 * with a bound expression. Only the dirty-flag bookkeeping remains, and no view is ever updated
 * from data. A PasswordViewModel can be passed in but is kept nowhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager;
import com.pageindicator.PageIndicatorView;

import fr.ancv.beneficiaire.R;

public final class PasswordPagerBinding extends PasswordBinding2 {
	public static final SparseIntArray VIEW_INDEXES;
	public long dirtyFlags;

	static {
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.viewPager, 1);
		VIEW_INDEXES.put(R.id.pagerPosition, 2);
		VIEW_INDEXES.put(R.id.guideline, 3);
		VIEW_INDEXES.put(R.id.bottom_background, 4);
	}

	public PasswordPagerBinding(final DataBindingComponent dataBindingVar, final View rootView) {
		super(dataBindingVar, rootView);
		this.dirtyFlags = -1L;
		// Five slots: the root ConstraintLayout at 0 and the four views of VIEW_INDEXES at 1 to 4.
		Object[] boundViews = ViewDataBinding.mapBindings(dataBindingVar, rootView, 5, null,
			VIEW_INDEXES);
		final ImageView imageView = (ImageView) boundViews[4];
		final Guideline guideline = (Guideline) boundViews[3];
		final PageIndicatorView pageIndicatorView = (PageIndicatorView) boundViews[2];
		final NoSwipeableViewPager noSwipeableViewPager = (NoSwipeableViewPager) boundViews[1];
		final ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
		constraintLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// With nothing to bind, a pass only clears the pending bits.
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
			// 0x2 is the only bit this class sets, and it keeps hasPendingBindings true until the
			// next pass clears it.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object o) {
		boolean b = true;
		if (12 == variableId) {
			final PasswordViewModel passwordViewModel = (PasswordViewModel) o;
		} else {
			b = false;
		}
		return b;
	}

	@Override
	public final void setViewModel(final PasswordViewModel passwordViewModel) {
	}
}
