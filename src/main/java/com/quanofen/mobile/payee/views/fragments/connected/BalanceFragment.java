/*
 * Shows the connected user's balance screen. It inflates a data-bound layout, hands it four view
 * models shared through the hosting activity, and wires LiveData observers and click listeners
 * onto the views. onCreateView builds the binding. onViewCreated looks up views, registers
 * observers tied to the view lifecycle and starts the connected-state coroutine. onResume starts
 * again the endowment refresh, the last-operations load and the user-info fetch each time the
 * screen returns to the foreground. These coroutines run in each view model's scope, not the
 * fragment's, so they outlive the view and stop only when that view model is cleared.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Reflection;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;


import app.databinding.HomeBinding;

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


import timber.log.Timber;

import com.quanofen.mobile.payee.model.OperationStates;
import app.payee.coroutines.RefreshEndowmentListJob;
import kotlin.coroutines.Continuation;

import fr.ancv.beneficiaire.R;



import app.coroutines.ConnectedInitCoroutineKt;
import app.coroutines.BalanceRetrieveUserInfoCoroutineKt;

import app.components.AccountClickListener;
import app.components.BalanceClickListener;
import app.components.BalanceClickListener2;
import app.components.BalanceErrorObserver;
import app.components.BalanceTitleUpdater;
import app.components.ExpirationBannerUpdater;
import app.components.MenuItemClickListener;
import app.components.OpenWebMenuItemListener;
import app.components.OperationsListVisibilityUpdater;
import app.components.PaymentBannerUpdater;
import app.fragments.ScreenClickListener;
import app.components.NotificationRedirectionHandler;
import app.components.SecretsFormLauncher;


public final class BalanceFragment extends Hilt_BalanceFragment {
	public static final int STABLE = 0;

	/**
	 * These views are set in onViewCreated from the inflated layout and are null before it runs;
	 * each one gets a click listener there.
	 */
	public View moreOperationArrowButton;
	public View moreOperationText;
	public View endowmentText;
	public View endowmentButton;
	public View arrowOperationButton;

	// Views already looked up, keyed by view id
	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

	// All view models are scoped to the hosting activity
	public final ViewModelLazy balanceViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BalanceViewModel.class),
			() -> this.requireActivity().getViewModelStore(),
			() -> this.requireActivity().getDefaultViewModelProviderFactory(),
			() -> requireActivity().getDefaultViewModelCreationExtras());
	/**
	 * As with the balance view model, the lambdas run only on the first getValue. That first
	 * access must come after the fragment is attached, because requireActivity throws
	 * IllegalStateException otherwise. Every fragment of the same activity gets the same instance.
	 */
	public final ViewModelLazy endowmentViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EndowmentViewModel.class),
			() -> this.requireActivity().getViewModelStore(),
			() -> this.requireActivity().getDefaultViewModelProviderFactory(),
			() -> requireActivity().getDefaultViewModelCreationExtras());
	public final ViewModelLazy operationViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OperationViewModel.class),
			() -> this.requireActivity().getViewModelStore(),
			() -> this.requireActivity().getDefaultViewModelProviderFactory(),
			() -> requireActivity().getDefaultViewModelCreationExtras());
	public final ViewModelLazy paymentViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
			() -> this.requireActivity().getViewModelStore(),
			() -> this.requireActivity().getDefaultViewModelProviderFactory(),
			() -> requireActivity().getDefaultViewModelCreationExtras());
	public final ViewModelLazy connectedViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectedViewModel.class),
			() -> this.requireActivity().getViewModelStore(),
			() -> this.requireActivity().getDefaultViewModelProviderFactory(),
			() -> requireActivity().getDefaultViewModelCreationExtras());

	/**
	 * The intent is built from the clicked view's context, but the fragment starts it, so the
	 * fragment must still be attached.
	 */
	public static void startEndowmentActivity(BalanceFragment fragment, View view) {
		fragment.startActivity(new Intent(view.getContext(), EndowmentActivity.class));
	}

	/**
	 * Returns the view with this id, first from viewCache, else from the current root view,
	 * caching only a view that was found. It returns null when there is no root view yet or no
	 * such id. Because null is not cached, a later call looks again. Cached entries point into one
	 * view hierarchy, so the cache must be emptied whenever a new one is created.
	 */
	public final View findCachedViewById(int id) {
		View view = viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root != null) {
				view = root.findViewById(id);
				if (view != null) {
					viewCache.put(id, view);
					return view;
				}
			}
			view = null;
		}
		return view;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// Without this request the host never calls onCreateOptionsMenu for this fragment.
		setHasOptionsMenu(true);
		// The host must be an AppCompatActivity, or the cast throws ClassCastException. The
		// balance screen shows no up arrow.
		ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(false);
		}
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		HomeBinding binding = (HomeBinding) DataBindingUtil.inflate(inflater,
				fr.ancv.beneficiaire.R.layout.fragment_amount, group, false, null);
		// With the fragment's view lifecycle as owner, LiveData used in the layout's expressions
		// refreshes the bound views while the view is active.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// The layout's expressions read these view models; each getValue creates or reuses the
		// activity-scoped instance.
		binding.setBalanceViewModel(getBalanceViewModel());
		binding.setEndowmentViewModel((EndowmentViewModel) endowmentViewModelLazy.getValue());
		binding.setOperationViewModel((OperationViewModel) operationViewModelLazy.getValue());
		binding.setPaymentViewModel((PaymentViewModel) paymentViewModelLazy.getValue());
		return binding.getRoot();
	}

	@Override
	public final void onResume() {
		super.onResume();
		EndowmentViewModel endowmentViewModel = (EndowmentViewModel) endowmentViewModelLazy.getValue();
		// The refresh job runs in the endowment view model's scope, so it is started again on
		// every resume and is cancelled only when that view model is cleared.
		BuildersKt.launch(ViewModelKt.getViewModelScope(endowmentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> new RefreshEndowmentListJob(endowmentViewModel).run((Continuation) continuation));
		OperationViewModel operationViewModel = (OperationViewModel) operationViewModelLazy.getValue();
		// The labeled block lets a load that is already running skip the clear and the fetch
		// below, while the user-info fetch after the block still runs.
		lastOperations: {
			Timber.Tree tree;
			// Only one load of the last operations may run at a time
			synchronized (operationViewModel) {
				// isLoading is read and set under the view model's monitor, so two overlapping
				// calls cannot both start a load.
				if (operationViewModel.isLoading) {
					Timber.i("[LOCK OPERATION LAST][" + operationViewModel.filter
							+ "]  Operation in progress,cancel it");
					break lastOperations;
				}
				tree = Timber.Forest;
				tree.i("[LOCK OPERATION LAST][" + operationViewModel.filter + "]  launch operation loading");
				// The flag is set while the lock is still held, so the check and the claim happen
				// as one step.
				operationViewModel.isLoading = true;
			}
			tree.i("[DEMO " + operationViewModel.filter.name() + " " + operationViewModel
					+ "]last operation clear operation");
			// The current list is emptied in place, without setting a new LiveData value, so this
			// step alone notifies no observer. The cast assumes operations holds a List of
			// OperationItem.
			List<OperationItem> list = (List<OperationItem>) operationViewModel.operations.getValue();
			if (list != null) {
				list.clear();
			}
			// loadedItems is emptied too, so the fetch below starts from nothing instead of adding
			// to earlier results.
			operationViewModel.loadedItems.clear();
			tree.d("[DEMO " + operationViewModel.filter.name() + " " + operationViewModel
					+ "] Get last Operation");
			// Requests the last operations, filtered by the VALIDATED state name, through the
			// Kotlin $default helper.
			OperationViewModel.fetchOperations$default(operationViewModel, null, null, 3, false,
					OperationStates.VALIDATED.name(), 11);
		}
		BalanceViewModel model = getBalanceViewModel();
		Timber.v("retrieveUserInfo");
		// This runs on every resume, whether or not the operations load above was skipped.
		BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BalanceRetrieveUserInfoCoroutineKt.retrieveUserInfo(model, (Continuation) continuation));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		// A new view hierarchy replaces the old one, so views cached from the previous one would
		// be stale.
		viewCache.clear();
		endowmentText = view.findViewById(fr.ancv.beneficiaire.R.id.dotation);
		endowmentButton = view.findViewById(fr.ancv.beneficiaire.R.id.image_warning);
		arrowOperationButton = view.findViewById(fr.ancv.beneficiaire.R.id.image_arrow);
		moreOperationArrowButton = view.findViewById(fr.ancv.beneficiaire.R.id.arrow_more_operations);
		moreOperationText = view.findViewById(fr.ancv.beneficiaire.R.id.title_operations);
		// Each observer here is tied to the view lifecycle owner. It is removed when the view is
		// destroyed and registered afresh with the next view, so observers do not pile up when the
		// view is recreated.
		LiveData balance = getBalanceViewModel().getTotalTextLive();
		LifecycleOwner balanceOwner = getViewLifecycleOwner();
		BalanceTitleUpdater balanceHandler = new BalanceTitleUpdater(this);
		balance.observe(balanceOwner, value -> balanceHandler.invoke((String) value));
		// The user's secret-questions state (retrieveUserInfo): unanswered opens the secrets form.
		LiveData user = getBalanceViewModel().isLoadingLive();
		LifecycleOwner userOwner = getViewLifecycleOwner();
		SecretsFormLauncher userHandler = new SecretsFormLauncher(this);
		user.observe(userOwner, value -> userHandler.invoke(value));
		LiveData endowment = getBalanceViewModel().getExpirationLive();
		LifecycleOwner endowmentOwner = getViewLifecycleOwner();
		ExpirationBannerUpdater endowmentHandler = new ExpirationBannerUpdater(this);
		endowment.observe(endowmentOwner, value -> endowmentHandler.invoke((com.quanofen.mobile.payee.model.ExchangeExpiration) value));
		LiveData loadingState = ((OperationViewModel) operationViewModelLazy.getValue()).operations;
		LifecycleOwner loadingOwner = getViewLifecycleOwner();
		OperationsListVisibilityUpdater loadingHandler = new OperationsListVisibilityUpdater(this);
		loadingState.observe(loadingOwner, value -> loadingHandler.invoke(value));
		// The pending payment LaunchPendingPaymentJob found (null: none), opened from a notification.
		LiveData paymentState = ((PaymentViewModel) paymentViewModelLazy.getValue()).getAmountStateLive();
		LifecycleOwner paymentStateOwner = getViewLifecycleOwner();
		NotificationRedirectionHandler paymentStateHandler = new NotificationRedirectionHandler(this);
		paymentState.observe(paymentStateOwner, value -> paymentStateHandler.invoke(value));
		LiveData paymentResult = ((PaymentViewModel) paymentViewModelLazy.getValue()).getPendingTransactions();
		LifecycleOwner paymentResultOwner = getViewLifecycleOwner();
		PaymentBannerUpdater paymentResultHandler = new PaymentBannerUpdater(this);
		paymentResult.observe(paymentResultOwner, value -> paymentResultHandler.invoke(value));
		LiveData message = getBalanceViewModel().getRequestStatusLive();
		LifecycleOwner messageOwner = getViewLifecycleOwner();
		BalanceErrorObserver messageHandler = new BalanceErrorObserver(this);
		message.observe(messageOwner, value -> messageHandler.invoke(value));
		ConnectedViewModel connectedViewModel = (ConnectedViewModel) connectedViewModelLazy.getValue();
		// The connected-state init starts in the connected view model's scope each time a view is
		// created.
		BuildersKt.launch(ViewModelKt.getViewModelScope(connectedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> ConnectedInitCoroutineKt.initConnectedState(connectedViewModel, (Continuation) continuation));
		((ImageView) findCachedViewById(R.id.iconArrow)).setOnClickListener(new BalanceClickListener(this, 0));
		((ImageView) findCachedViewById(R.id.iconClose)).setOnClickListener(new BalanceClickListener2(this, 0));
		// The text and its warning icon get the same listener class with the same argument, so
		// both act the same way. The three operation controls below are likewise paired.
		endowmentText.setOnClickListener(new AccountClickListener(this, 0));
		endowmentButton.setOnClickListener(new AccountClickListener(this, 0));
		arrowOperationButton.setOnClickListener(new ScreenClickListener(this, 1));
		moreOperationArrowButton.setOnClickListener(new ScreenClickListener(this, 1));
		moreOperationText.setOnClickListener(new ScreenClickListener(this, 1));
	}

	public BalanceFragment() {
		super();
	}

	/**
	 * Casts the lazily created activity-scoped instance; the first call needs the fragment
	 * attached.
	 */
	public final BalanceViewModel getBalanceViewModel() {
		return (BalanceViewModel) balanceViewModelLazy.getValue();
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Items missing from the inflated menu are skipped by the null checks below.
		inflater.inflate(fr.ancv.beneficiaire.R.menu.operation, menu);
		MenuItem paymentItem = menu.findItem(fr.ancv.beneficiaire.R.id.opt_menu_payment);
		if (paymentItem != null) {
			// Clicks on an item's action view are handled by that view, not by the item's click
			// listener, so the payment listener goes on the view.
			View actionView = paymentItem.getActionView();
			if (actionView != null) {
				actionView.setOnClickListener(new BalanceClickListener(this, 1));
			}
		}
		MenuItem logoutItem = menu.findItem(fr.ancv.beneficiaire.R.id.opt_menu_logout);
		if (logoutItem != null) {
			logoutItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 0));
		}
		MenuItem helpItem = menu.findItem(fr.ancv.beneficiaire.R.id.opt_menu_help);
		if (helpItem != null) {
			helpItem.setOnMenuItemClickListener(new OpenWebMenuItemListener(this, 0));
		}
	}
}
