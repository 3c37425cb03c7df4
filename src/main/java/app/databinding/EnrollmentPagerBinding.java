/*
 * Holds the views of an enrollment pager screen: a view pager, a page indicator, a guideline and
 * an image view, which mapBindings finds by id and passes to ViewsBinding. The enrollment and pin
 * code view models are accepted into public fields. Neither setVariable nor executeBindings pushes
 * anything to the views, and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager;
import com.pageindicator.PageIndicatorView;

import fr.ancv.beneficiaire.R;

public final class EnrollmentPagerBinding extends ViewsBinding {
  /**
   * Maps the four layout ids to slots 1 to 4; slot 0 is the root constraint layout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1;
  public EnrollmentViewModel enrollmentViewModel;
  public PinCodeViewModel pinCodeViewModel;

  static {
    viewIdMap.put(R.id.viewPager, 1);
    viewIdMap.put(R.id.pagerPosition, 2);
    viewIdMap.put(R.id.guideline, 3);
    viewIdMap.put(R.id.bottom_background, 4);
  }

  public EnrollmentPagerBinding(@NonNull DataBindingComponent context, @NonNull View viewRoot) {
    this(context, viewRoot, ViewDataBinding.mapBindings(context, viewRoot, 5, null, viewIdMap));
  }

  private EnrollmentPagerBinding(DataBindingComponent context, View viewRoot, Object[] bindings) {
    super(context, viewRoot, 0, (ImageView) bindings[4], (Guideline) bindings[3],
        (PageIndicatorView) bindings[2], (NoSwipeableViewPager) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // 5: enrollment view model, 14: pin code view model
    if (5 == variableId) {
      // The model is stored directly, with no dirty bit and no rebind request, so setting a model
      // leaves the pending state unchanged.
      enrollmentViewModel = (EnrollmentViewModel) value;
    }
    else if (14 == variableId) {
      pinCodeViewModel = (PinCodeViewModel) value;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 4 marks a full rebind. It replaces the initial -1 when the constructor calls
      // this method.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flags is the whole pass, and hasPendingBindings returns
      // false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
