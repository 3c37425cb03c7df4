/*
 * Binding for a footer layout that binds no values. It accepts a LoginViewModel under variable id
 * 8 but does not store it, and executeBindings only clears the flags that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;


public final class LoginFooterBindingImpl extends LoginFooterBinding{

	public long mDirtyFlags = -1L;

	public LoginFooterBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		// The array has one slot, which holds the root ConstraintLayout; there is no map of
		// id-only views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,1,null,null));
	}

	private LoginFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(root, bindingComponent);

		((ConstraintLayout)bindings[0])
				.setTag(null);

		setRootTag(root);
		// Sets the single bit 2, so hasPendingBindings reports true until the first
		// executeBindings clears it.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings(){synchronized (this)
	{
		this.mDirtyFlags = 0;
	}
	}

	@Override
	public final boolean hasPendingBindings(){synchronized (this)
	{
		return this.mDirtyFlags != 0L;
	}
	}

	@Override
	public final void invalidateAll(){synchronized (this)
	{
		this.mDirtyFlags = 2L;
	}
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object viewModel)
	{
		var loginBool = 8 == variableId;

		// Returning true tells the caller the variable was handled, even though setViewModel keeps
		// nothing.
		if (loginBool){this.setViewModel((LoginViewModel) viewModel);
			return true;
		}
		else{return false;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object
			viewModel, int fieldId)
	{
		// No observables are registered here, so no field change ever triggers a rebind.
		return false;
	}

	@Override
	public final void setViewModel(LoginViewModel viewModel)
	{
	}

}
