package com.quanofen.mobile.payee.views.fragments.connected;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.v0_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import base.MoreOperationsClickListener;

import bindings.FragmentAmountBinding;

import app.components.FragmentClickListener;

import com.quanofen.mobile.payee.model.OperationItem;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.viewModel.OperationViewModel;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.activities.EndowmentActivity;

import java.util.LinkedHashMap;
import java.util.List;

import jvminternal.ClassReflection;

import timber.log.Timber;

import models.OperationStatus;
import models.RefreshEndowmentTask;

import fr.ancv.beneficiaire.R;

import scopes.ViewModelScopes;

import stores.ViewModelStores;

import tasks.ConnectedInitTask;
import tasks.RetrieveUserInfoTask;

import ui.ArrowOperationClickListener;
import ui.BalanceActionListener;
import ui.BalanceHandler;
import ui.CloseClickListener;
import ui.EndowmentHandler;
import ui.EndowmentTextClickListener;
import ui.HelpMenuListener;
import ui.LogoutMenuListener;
import ui.MessageHandler;
import ui.MoreOperationTextClickListener;
import ui.OperationLoadingHandler;
import ui.PaymentResultHandler;
import app.callbacks.PaymentStateHandler;
import ui.UserHandler;

import viewmodels.ViewModelDelegates;

/**
 * Fragment showing the balance, endowment, last operations and payment state. Every view model
 * comes from the hosting activity's store, so it is shared with sibling screens and outlives this
 * fragment's views.
 */
public final class BalanceFragment extends Hilt_BalanceFragment {
	public static final int STABLE = 0;

	public View moreOperationArrowButton;
	public View moreOperationText;
	public View endowmentText;
	public View endowmentButton;
	public View arrowOperationButton;

	// Views already looked up, keyed by view id
	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

	// All view models are scoped to the hosting activity
	public final ViewModelLazy balanceViewModelLazy = ViewModelDelegates.lazyViewModel(this,
			ClassReflection.kotlinClass(BalanceViewModel.class),
			() -> ViewModelStores.fromActivity(this, "requireActivity().viewModelStore"),
			() -> requireActivity().g(),
			() -> v0_2.e(this, "requireActivity().defaultViewModelProviderFactory"));
	public final ViewModelLazy endowmentViewModelLazy = ViewModelDelegates.lazyViewModel(this,
			ClassReflection.kotlinClass(EndowmentViewModel.class),
			() -> ViewModelStores.fromActivity(this, "requireActivity().viewModelStore"),
			() -> requireActivity().g(),
			() -> v0_2.e(this, "requireActivity().defaultViewModelProviderFactory"));
	public final ViewModelLazy operationViewModelLazy = ViewModelDelegates.lazyViewModel(this,
			ClassReflection.kotlinClass(OperationViewModel.class),
			() -> ViewModelStores.fromActivity(this, "requireActivity().viewModelStore"),
			() -> requireActivity().g(),
			() -> v0_2.e(this, "requireActivity().defaultViewModelProviderFactory"));
	public final ViewModelLazy paymentViewModelLazy = ViewModelDelegates.lazyViewModel(this,
			ClassReflection.kotlinClass(PaymentViewModel.class),
			() -> ViewModelStores.fromActivity(this, "requireActivity().viewModelStore"),
			() -> requireActivity().g(),
			() -> v0_2.e(this, "requireActivity().defaultViewModelProviderFactory"));
	public final ViewModelLazy connectedViewModelLazy = ViewModelDelegates.lazyViewModel(this,
			ClassReflection.kotlinClass(ConnectedViewModel.class),
			() -> ViewModelStores.fromActivity(this, "requireActivity().viewModelStore"),
			() -> requireActivity().g(),
			() -> v0_2.e(this, "requireActivity().defaultViewModelProviderFactory"));

	/**
	 * Uses the clicked view's context to build the intent, so it works from any listener that gets
	 * the view.
	 */
	public static void startEndowmentActivity(BalanceFragment fragment, View view) {
		fragment.startActivity(new Intent(view.getContext(), EndowmentActivity.class));
	}

	/**
	 * Looks up a view under the fragment root once and caches it. Returns null while there is no
	 * root view or when the id is absent; a null result is not cached, so a later call looks
	 * again.
	 */
	public final View findCachedViewById(int id) {
		LinkedHashMap<Integer, View> map = viewCache;
		View view = map.get(id);
		if (view == null) {
			View root = getView();
			if (root != null) {
				view = root.findViewById(id);
				if (view != null) {
					map.put(id, view);
					return view;
				}
			}
			view = null;
		}
		return view;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		D0();
		ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
		if (actionBar != null) {
			actionBar.o(false);
		}
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		FragmentAmountBinding binding = (FragmentAmountBinding) DataBindingUtil.inflate(inflater,
				fr.ancv.beneficiaire.R.layout.fragment_amount, group, false, null);
		// With this fragment as lifecycle owner, LiveData used in the layout's expressions
		// refreshes the bound views while the fragment is active.
		binding.setLifecycleOwner(this);
		binding.setBalanceViewModel(getBalanceViewModel());
		binding.setEndowmentViewModel((EndowmentViewModel) endowmentViewModelLazy.getValue());
		binding.setOperationViewModel((OperationViewModel) operationViewModelLazy.getValue());
		binding.setPaymentViewModel((PaymentViewModel) paymentViewModelLazy.getValue());
		View root = binding.getRoot();
		return root;
	}

	/**
	 * Each call refreshes the endowment, reloads the last operations unless a load is already
	 * running, then fetches user info.
	 */
	@Override
	public final void p0() {
		super.p0();
		EndowmentViewModel endowmentViewModel = (EndowmentViewModel) endowmentViewModelLazy.getValue();
		kotlinx.coroutines.g_2.b(ViewModelScopes.of(endowmentViewModel), null, null,
				new RefreshEndowmentTask(endowmentViewModel, null), 3);
		OperationViewModel operationViewModel = (OperationViewModel) operationViewModelLazy.getValue();
		Boolean inProgress = operationViewModel.operationInProgress;
		// The labelled block lets the busy path skip the reload but still reach the user info
		// request below.
		lastOperations: {
			Logger.Tree tree;
			// Only one load of the last operations may run at a time
			synchronized (inProgress) {
				// A caller that finds the flag set only logs and leaves the running load to fill
				// the list.
				if (operationViewModel.operationInProgress) {
					Timber.i("[LOCK OPERATION LAST][" + operationViewModel.operationType
							+ "]  Operation in progress,cancel it");
					break lastOperations;
				}
				tree = Logger.tree;
				tree.info("[LOCK OPERATION LAST][" + operationViewModel.operationType + "]  launch operation loading");
				operationViewModel.operationInProgress = true;
			}
			tree.info("[DEMO " + operationViewModel.operationType.name() + " " + operationViewModel
					+ "]last operation clear operation");
			// The list and the cache are emptied before the new load, so old entries do not mix
			// with the fresh result.
			List<OperationItem> list = operationViewModel.operations.getValue();
			if (list != null) {
				list.clear();
			}
			operationViewModel.operationCache.clear();
			tree.debug("[DEMO " + operationViewModel.operationType.name() + " " + operationViewModel
					+ "] Get last Operation");
			// Only operations with VALIDATED status are requested.
			OperationViewModel.loadOperations(operationViewModel, null, null, 3, false,
					OperationStatus.VALIDATED.name(), 11);
		}
		BalanceViewModel model = getBalanceViewModel();
		Timber.v("retrieveUserInfo");
		kotlinx.coroutines.g_2.b(ViewModelScopes.of(model), null, null, new RetrieveUserInfoTask(model, null), 3);
	}

	/**
	 * Observers are bound to getViewLifecycleOwner so they are dropped when the view is destroyed
	 * and not stacked when the view is recreated.
	 */
	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		// findViewById returns null for an id missing from the layout, and the setOnClickListener
		// calls at the end would then throw NullPointerException.
		endowmentText = view.findViewById(fr.ancv.beneficiaire.R.id.dotation);
		endowmentButton = view.findViewById(fr.ancv.beneficiaire.R.id.image_warning);
		arrowOperationButton = view.findViewById(fr.ancv.beneficiaire.R.id.image_arrow);
		moreOperationArrowButton = view.findViewById(fr.ancv.beneficiaire.R.id.arrow_more_operations);
		moreOperationText = view.findViewById(fr.ancv.beneficiaire.R.id.title_operations);
		LiveData balance = getBalanceViewModel().balance;
		LifecycleOwner balanceOwner = getViewLifecycleOwner();
		BalanceHandler balanceHandler = new BalanceHandler(this);
		balance.observe(balanceOwner, value -> balanceHandler.invoke(value));
		LiveData user = getBalanceViewModel().user;
		LifecycleOwner userOwner = getViewLifecycleOwner();
		UserHandler userHandler = new UserHandler(this);
		user.observe(userOwner, value -> userHandler.invoke(value));
		LiveData endowment = getBalanceViewModel().endowment;
		LifecycleOwner endowmentOwner = getViewLifecycleOwner();
		EndowmentHandler endowmentHandler = new EndowmentHandler(this);
		endowment.observe(endowmentOwner, value -> endowmentHandler.invoke(value));
		LiveData loadingState = ((OperationViewModel) operationViewModelLazy.getValue()).loadingState;
		LifecycleOwner loadingOwner = getViewLifecycleOwner();
		OperationLoadingHandler loadingHandler = new OperationLoadingHandler(this);
		loadingState.observe(loadingOwner, value -> loadingHandler.invoke(value));
		ViewModelLazy paymentLazy = this.paymentViewModelLazy;
		LiveData paymentState = ((PaymentViewModel) paymentLazy.getValue()).paymentState;
		LifecycleOwner paymentStateOwner = getViewLifecycleOwner();
		PaymentStateHandler paymentStateHandler = new PaymentStateHandler(this);
		paymentState.observe(paymentStateOwner, value -> paymentStateHandler.invoke(value));
		LiveData paymentResult = ((PaymentViewModel) paymentLazy.getValue()).paymentResult;
		LifecycleOwner paymentResultOwner = getViewLifecycleOwner();
		PaymentResultHandler paymentResultHandler = new PaymentResultHandler(this);
		paymentResult.observe(paymentResultOwner, value -> paymentResultHandler.invoke(value));
		LiveData message = getBalanceViewModel().message;
		LifecycleOwner messageOwner = getViewLifecycleOwner();
		MessageHandler messageHandler = new MessageHandler(this);
		message.observe(messageOwner, value -> messageHandler.invoke(value));
		// The init task runs in the connected view model's scope rather than the view's.
		ConnectedViewModel connectedViewModel = (ConnectedViewModel) connectedViewModelLazy.getValue();
		kotlinx.coroutines.g_2.b(ViewModelScopes.of(connectedViewModel), null, null,
				new ConnectedInitTask(connectedViewModel, null), 3);
		((ImageView) findCachedViewById(R.id.iconArrow)).setOnClickListener(new BalanceActionListener(this, 0));
		((ImageView) findCachedViewById(R.id.iconClose)).setOnClickListener(new CloseClickListener(this, 0));
		endowmentText.setOnClickListener(new EndowmentTextClickListener(this, 0));
		endowmentButton.setOnClickListener(new FragmentClickListener(1, this));
		arrowOperationButton.setOnClickListener(new ArrowOperationClickListener(this, 0));
		moreOperationArrowButton.setOnClickListener(new MoreOperationsClickListener(this, 1));
		moreOperationText.setOnClickListener(new MoreOperationTextClickListener(0, this));
	}

	public BalanceFragment() {
		super();
	}

	/**
	 * Every call returns the same activity-scoped instance the layout binding holds.
	 */
	public final BalanceViewModel getBalanceViewModel() {
		return (BalanceViewModel) balanceViewModelLazy.getValue();
	}

	/**
	 * Each listener is attached only if its item exists in the inflated menu. The payment item has
	 * an action view, which takes the clicks itself, so its listener goes on that view and not on
	 * the item.
	 */
	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(fr.ancv.beneficiaire.R.menu.operation, menu);
		MenuItem paymentItem = menu.findItem(fr.ancv.beneficiaire.R.id.opt_menu_payment);
		if (paymentItem != null) {
			View actionView = paymentItem.getActionView();
			if (actionView != null) {
				actionView.setOnClickListener(new BalanceActionListener(this, 1));
			}
		}
		MenuItem logoutItem = menu.findItem(fr.ancv.beneficiaire.R.id.opt_menu_logout);
		if (logoutItem != null) {
			logoutItem.setOnMenuItemClickListener(new LogoutMenuListener(this, 0));
		}
		MenuItem helpItem = menu.findItem(fr.ancv.beneficiaire.R.id.opt_menu_help);
		if (helpItem != null) {
			helpItem.setOnMenuItemClickListener(new HelpMenuListener(this, 0));
		}
	}
}
