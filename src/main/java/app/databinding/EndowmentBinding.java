/*
 * Wraps the inflated endowment screen: the constructor maps the root's views once into an array
 * laid out by sViewsWithIds, keeps the toolbar and the pager, and requests one pass. That pass
 * binds nothing, and the view model setter only stores its value, so no later change redraws any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager;

import fr.ancv.beneficiaire.R;

/**
 * Binding of activity_endowment (EndowmentActivity): the toolbar and the page container found by
 * id; no view is bound to an expression, the binding holds the activity's view model.
 */
public final class EndowmentBinding extends ViewDataBinding {
    /**
     * Gives each id its slot in the bindings array; slot 0 holds the root, which the constructor
     * casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_endowment, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public final Toolbar toolbarEndowment;
    public final NoSwipeableViewPager viewPager;
    public EndowmentViewModel endowmentViewModel;

    public EndowmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, toolbar and pager. A layout lacking either id leaves its slot null,
        // and the matching field is then null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EndowmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing is ever registered for onFieldChange to report.
        super(bindingComponent, root, 0);
        this.toolbarEndowment = (Toolbar) bindings[1];
        this.viewPager = (NoSwipeableViewPager) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final EndowmentViewModel getEndowmentViewModel() {
        return endowmentViewModel;
    }

    public final void setEndowmentViewModel(EndowmentViewModel viewModel) {
        this.endowmentViewModel = viewModel;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is ignored: any EndowmentViewModel is accepted, and any other value is
        // refused with false.
        if (value instanceof EndowmentViewModel) {
            setEndowmentViewModel((EndowmentViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Answers false even while the pass requested by invalidateAll is still pending, because
        // executeBindings has nothing to apply.
        return false;
    }
}
