/*
 * First screen of the pre-payment flow. It offers two choices, the scan container and the id
 * container, each with its own click listener, plus a help entry in the options menu. onCreateView
 * inflates the layout, sets the title and observes the payment view model's final flag LiveData
 * through a PendingTransactionHandler bound to this fragment. onViewCreated finds both containers,
 * sends an accessibility focus event to the scan container and attaches the listeners. viewCache
 * holds looked-up views only while the current view exists and is cleared in onDestroyView.
 */
package com.quanofen.mobile.payee.views.fragments.prepayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.barcode.ScreenObserver;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import fr.ancv.beneficiaire.R;


import java.util.LinkedHashMap;

import app.components.DialogClickListener;
import app.components.MenuItemClickListener;
import app.components.NavigationClickListener;

import payment.prepayment.PendingTransactionHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class InitPrePaymentFragment extends Hilt_InitPrePaymentFragment {
    public static final int defaultFlag = 0;
    public View readCodeBarButton;

    public View showIdsButton;

    /**
     * Resolved lazily from the host activity's store. When this fragment and RecapPaymentFragment
     * run in the same activity, both get the same PaymentViewModel instance, because both use that
     * store with the default key.
     */
    public final ViewModelLazy paymentViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
            new InitViewModelStoreSupplier(this),
            new InitViewModelFactorySupplier(this),
            new InitActivityCreationExtrasSupplier(this));
    /**
     * Maps view ids to views found under the current root; its entries are valid for one view
     * hierarchy only.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Without this call, onCreateOptionsMenu is not invoked and the help item never appears.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_prepayment_init, container, false);
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.qr_code_choice_title));
        }
        // Observed with the view lifecycle owner, so the handler stops getting updates when this
        // view is destroyed, and a recreated view registers a new observer.
        LiveData finalFlagLive = ((PaymentViewModel) paymentViewModelDelegate.getValue()).getFinalFlagLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        finalFlagLive.observe(viewLifecycleOwner, new ScreenObserver(9,
                        new PendingTransactionHandler(this)));

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Look up the scan container, caching the view once found
        int scan_container = R.id.scan_container;
        // Uses the cached view if there is one; otherwise it searches the root from getView, which
        // at this point is the view onCreateView returned, and caches only a non-null result. The
        // scan container then gets a focus accessibility event so that accessibility services
        // start there; the cast requires that view to be a ConstraintLayout.
        View v1 = (View) viewCache.get(scan_container);
        if (v1 == null) {
            View rootView = getView();
            if (rootView != null) {
                v1 = rootView.findViewById(scan_container);
                if (v1 != null) {
                    viewCache.put(scan_container, v1);
                }
            }
        }
        ((ConstraintLayout) v1).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // Both containers are looked up again directly on the given view, bypassing the cache; the
        // scan container lookup uses the same id as the cached one.
        v1 = view.findViewById(R.id.id_container);
        Intrinsics.checkNotNullExpressionValue(v1, "view.findViewById(R.id.id_container)");
        showIdsButton = v1;
        v1 = view.findViewById(R.id.scan_container);
        Intrinsics.checkNotNullExpressionValue(v1, "view.findViewById(R.id.scan_container)");
        readCodeBarButton = v1;

        // A null field throws UninitializedPropertyAccessException, as a late-initialized property
        // would. Each listener receives this fragment and the value 1.
        if (showIdsButton != null) {
            showIdsButton.
                    setOnClickListener(
                            new NavigationClickListener( this, 1)
                    );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("showIdsButton");
            throw null;
        }
        if (readCodeBarButton != null) {
            readCodeBarButton.
                    setOnClickListener(
                                    new DialogClickListener(this, 1)
                    );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("readCodeBarButton");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes views from the destroyed hierarchy, so that a recreated view is never served
        // stale entries from the cache.
        viewCache.clear();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The click listener is attached only if the inflated menu actually contains the help
        // item.
        inflater.inflate(R.menu.menu_help, menu);
        MenuItem menuItem = menu.findItem(R.id.opt_menu_help);
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(
                    new MenuItemClickListener(this, 2)
            );
        }
    }

    /**
     * Returns the host activity's store when the delegate is first read, so that read must happen
     * while the fragment is attached.
     */
    public static final class InitViewModelStoreSupplier extends Lambda
            implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public InitViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the activity's default factory to match the activity-level store.
     */
    public static final class InitViewModelFactorySupplier extends Lambda
            implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public InitViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the activity's default creation extras for the payment view model delegate.
     */
    public static final class InitActivityCreationExtrasSupplier extends Lambda
            implements Function0 {
        public final Fragment fragment;

        public InitActivityCreationExtrasSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
