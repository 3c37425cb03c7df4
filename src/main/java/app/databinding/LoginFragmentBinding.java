/*
 * Base binding for the login layout. It exposes ten views as final fields and holds the bound
 * LoginViewModel; the subclass finds the views in the inflated layout and implements setViewModel
 * to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

public abstract class LoginFragmentBinding extends ViewDataBinding{
	public abstract void setViewModel(LoginViewModel viewModel);

	/**
	 * Null until the implementation's setViewModel assigns it; bindings and click handlers read it
	 * each time and skip their work while it is null.
	 */
	public LoginViewModel viewModel;

	public LoginFragmentBinding(Object bindingComponent, View view, ImageView iconView,
																 TextView titleView, TextView descriptionView, TextView bannerTitleView,
																 TextView bannerDescrView, final Group rememberMeGroup,
																 final TextView footerView, ConstraintLayout loginLayout,
																 CircularProgressButton loginButton, TextView headerView)
	{
		// 5 reserves local field ids 0 to 4, one for each observable the implementation registers
		// in executeBindings.
		super(bindingComponent, view, 5);

		this.iconView = iconView;
		this.titleView = titleView;
		this.descriptionView = descriptionView;
		this.bannerTitleView = bannerTitleView;
		this.bannerDescrView = bannerDescrView;
		this.rememberMeGroup = rememberMeGroup;
		this.footerView = footerView;
		this.loginLayout = loginLayout;
		this.loginButton = loginButton;
		this.headerView = headerView;
	}

	public final ImageView iconView;

	public final TextView titleView;

	public final TextView descriptionView;

	public final TextView bannerTitleView;

	public final TextView bannerDescrView;

	public final Group rememberMeGroup;

	public final TextView footerView;

	public final ConstraintLayout loginLayout;

	public final CircularProgressButton loginButton;

	public final TextView headerView;


}
