/*
 * Drives the account screen: it obtains a fragment-scoped MyAccountViewModel and an
 * activity-scoped ConnectedViewModel through ViewModelLazy, inflates a data-bound layout tied to
 * the first, and wires rows, buttons and menu items to listener objects that receive this
 * fragment. Calls follow the fragment lifecycle: onCreateView sets up the action bar, options menu
 * and binding, onViewCreated caches child views into fields and subscribes to the view model's
 * LiveData, and onResume reloads the user each time the screen returns. The cached fields are null
 * until onViewCreated, and reading one earlier throws UninitializedPropertyAccessException.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.barcode.ScreenObserver;

import app.callbacks.ActivityObserver;
import app.callbacks.ClickDispatchListener;
import app.callbacks.ConnectedObserver;
import app.callbacks.FlowObserverOne;
import app.callbacks.LiveDataObserverDispatcher;
import app.callbacks.ModuleObserver;

import app.components.AccountClickListener;
import app.components.ActionClickListener;
import app.components.BalanceClickListener2;
import app.components.BirthDateSetListener;
import app.components.CivilitySpinnerSetup;
import app.components.DialogClickListener;
import app.components.FragmentClickListener;
import app.components.MenuItemClickListener;
import app.components.MorphingButtonToggle;
import app.components.MyAccountErrorObserver;
import app.components.MyAccountUpdateObserver;
import app.components.MyAccountViewVisibilityUpdater;
import app.components.NavigationClickListener;
import app.components.OpenWebMenuItemListener;
import app.components.PasswordWarningColorSetter;

import app.databinding.MyAccountBinding;

import app.debug.menu.DebugMenuClickListener;

import app.ui.dialog.MorphingButtonHelper;

import app.fragments.ScreenClickListener;


import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hilt generates the Hilt_MyAccountFragment base this class extends and injects through it; the
 * hosting activity must carry the same annotation, or attaching the fragment throws.
 */
@AndroidEntryPoint
public final class MyAccountFragment extends Hilt_MyAccountFragment {

    public static final int DEFAULT_CODE = 0;

    /**
     * Views cached by onViewCreated from the inflated layout; each stays null until then, and
     * every read passes a check that throws UninitializedPropertyAccessException naming the field.
     */
    public View myAccountInfoView;
    public View changePasswordRow;
    public View changeMPinRow;
    public View forgotMPinRow;
    public View lockAccountRow;
    public View changeSecretRow;
    public View generateQRCodeRow;
    public Button editAccountButton;
    public Button closeEditAccountButton;
    public Spinner civilitySpinner;
    public EditText birthDateEditText;
    public CircularProgressButton editingProgressButton;
    public TextView warningPasswordText;
    /**
     * Created in onViewCreated from the activity and editingProgressButton; morphConnectToText
     * reads it, so it must be set first.
     */
    public MorphingButtonHelper morphingButtonUtils;
    /**
     * Activity-scoped: its store, factory and extras all come from requireActivity, so reading it
     * before attachment throws IllegalStateException, and the instance is shared through that
     * activity's store.
     */
    public final ViewModelLazy connectedViewModel$delegate;
    /**
     * Fragment-scoped: created on first getValue in this fragment's own store and cached by the
     * lazy for the fragment's lifetime.
     */
    public final ViewModelLazy myAccountViewModel$delegate;

    /**
     * Only builds the lazies; nothing is resolved until a view model is first read, which lets
     * them be declared before the fragment is attached.
     */
    public MyAccountFragment() {
        super();
        new LinkedHashMap();
        // MyAccountViewModel is scoped to this fragment, ConnectedViewModel to the hosting activity.
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE resolves the owner once without locking and shares it among
        // the three producers below, so it should be read from one thread only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // Because the store is the fragment's, this view model survives view recreation and
        // configuration changes but is cleared when the fragment is destroyed for good.
        this.myAccountViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyAccountViewModel.class), new OwnerViewModelStoreSupplier(ownerLazy), new OwnerDefaultFactorySupplier(this, ownerLazy), new OwnerCreationExtrasSupplier(ownerLazy));
        this.connectedViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectedViewModel.class), new FragmentStoreSupplier(this), new FragmentFactorySupplier(this), new FragmentOwnerStoreSupplier(this));
    }

    /**
     * The first call creates the view model through the owner's default factory; later calls
     * return the cached instance.
     */
    public final MyAccountViewModel getMyAccountViewModel() {
        return (MyAccountViewModel) this.myAccountViewModel$delegate.getValue();
    }

    /**
     * Turns the progress button back into a plain orange button showing the generic validation
     * label, with orange used for all three colour slots.
     */
    public final void morphConnectToText(int textRes) {
        timber.log.Timber.Forest.d("morphConnectToTextBtn called");
        MorphingButtonHelper morphingButtonHelper = this.morphingButtonUtils;
        // throwUninitializedPropertyAccessException always throws, so the assignment after it is
        // never reached; the same guard repeats for every cached field below.
        if (morphingButtonHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper = null;
        }
        // Sizes are 220 by 50 density-independent pixels scaled by the system display density and
        // truncated, so at density 2.75 the button becomes 605 by 137 pixels.
        morphingButtonHelper.morphToButton((int) (220 * Resources.getSystem().getDisplayMetrics().density), (int) (50 * Resources.getSystem().getDisplayMetrics().density), morphingButtonHelper.getColor(R.color.orange), morphingButtonHelper.getColor(R.color.orange), morphingButtonHelper.getColor(R.color.orange), morphingButtonHelper.getResourceString(R.string.generic_button_validation));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Needed for the host to call onCreateOptionsMenu on this fragment; without it the logout
        // and help items are never inflated.
        setHasOptionsMenu(true);
        // The host must be an AppCompatActivity or the cast throws ClassCastException; when it has
        // no support action bar, the title and up-arrow changes are skipped.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.my_account_title));
        }
        ActionBar actionBar2 = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(false);
        }
        // attachToRoot is false, so the fragment manager, not this method, adds the returned root
        // to the container.
        MyAccountBinding myAccountBinding = (MyAccountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_account, viewGroup, false, null);
        // With the view lifecycle owner set, LiveData expressions in the layout update only while
        // the view exists.
        myAccountBinding.setLifecycleOwner(getViewLifecycleOwner());
        // In the usual lifecycle this is the first read of the lazy, so the view model is created
        // here.
        myAccountBinding.setMyAccountViewModel(getMyAccountViewModel());
        View view = myAccountBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onResume() {
        // loadUser runs on every resume, not only the first, so the screen asks for fresh user
        // data each time it returns to the foreground.
        super.onResume();
        getMyAccountViewModel().loadUser();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A layout lacking any of these ids fails here with NullPointerException, and a view of
        // another type fails its cast below with ClassCastException.
        View viewFindViewById = view.findViewById(R.id.my_account_info_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.my_account_info_container)");
        this.myAccountInfoView = viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.password_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.password_container)");
        this.changePasswordRow = viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.mpin_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.mpin_container)");
        this.changeMPinRow = viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.forgotmpin_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.forgotmpin_container)");
        this.forgotMPinRow = viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.locked_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "view.findViewById(R.id.locked_container)");
        this.lockAccountRow = viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.bandeauSecrets);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "view.findViewById(R.id.bandeauSecrets)");
        this.changeSecretRow = viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.qrcode_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "view.findViewById(R.id.qrcode_container)");
        this.generateQRCodeRow = viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.editAccount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "view.findViewById(R.id.editAccount)");
        this.editAccountButton = (Button) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.closeEditAccount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "view.findViewById(R.id.closeEditAccount)");
        this.closeEditAccountButton = (Button) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.civility_spinner);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "view.findViewById(R.id.civility_spinner)");
        this.civilitySpinner = (Spinner) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.birthdate_edit);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "view.findViewById(R.id.birthdate_edit)");
        this.birthDateEditText = (EditText) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.edit_button);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "view.findViewById(R.id.edit_button)");
        this.editingProgressButton = (CircularProgressButton) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.warning_password);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "view.findViewById(R.id.warning_password)");
        this.warningPasswordText = (TextView) viewFindViewById13;
        View accountInfoView = this.myAccountInfoView;
        if (accountInfoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myAccountInfoView");
            accountInfoView = null;
        }
        // Sends a focus accessibility event from the account info container, so accessibility
        // services are notified of it when the screen appears.
        accountInfoView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        View passwordRow = this.changePasswordRow;
        if (passwordRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changePasswordRow");
            passwordRow = null;
        }
        // Each row and button below gets a listener object built with this fragment, so clicks are
        // handled with access to it.
        passwordRow.setOnClickListener(new app.talviria.ActionClickListener(1, this));
        View mPinRow = this.changeMPinRow;
        if (mPinRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeMPinRow");
            mPinRow = null;
        }
        mPinRow.setOnClickListener(new NavigationClickListener(this, 0));
        View forgotPinRow = this.forgotMPinRow;
        if (forgotPinRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgotMPinRow");
            forgotPinRow = null;
        }
        forgotPinRow.setOnClickListener(new DialogClickListener(this, 0));
        View lockRow = this.lockAccountRow;
        if (lockRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockAccountRow");
            lockRow = null;
        }
        lockRow.setOnClickListener(new BalanceClickListener2(this, 1));
        View secretRow = this.changeSecretRow;
        if (secretRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeSecretRow");
            secretRow = null;
        }
        secretRow.setOnClickListener(new ActionClickListener(this, 1));
        View qrCodeRow = this.generateQRCodeRow;
        if (qrCodeRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("generateQRCodeRow");
            qrCodeRow = null;
        }
        qrCodeRow.setOnClickListener(new ClickDispatchListener(2, this));
        FragmentActivity activity = requireActivity();
        CircularProgressButton circularProgressButton = this.editingProgressButton;
        if (circularProgressButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editingProgressButton");
            circularProgressButton = null;
        }
        // Built after editingProgressButton is cached because the helper wraps that button, and
        // before morphConnectToText below, which throws if the helper is missing.
        this.morphingButtonUtils = new MorphingButtonHelper(activity, circularProgressButton);
        // Observers bound to the view lifecycle owner are removed at onDestroyView, so a recreated
        // view does not stack duplicate subscriptions; each inner callback is built with this
        // fragment.
        getMyAccountViewModel().civility.observe(getViewLifecycleOwner(), new ModuleObserver(4, new MyAccountErrorObserver(this)));
        getMyAccountViewModel().civilityResource.observe(getViewLifecycleOwner(), new ActivityObserver(4, new MyAccountUpdateObserver(this)));
        getMyAccountViewModel().isLoading.observe(getViewLifecycleOwner(), new ConnectedObserver(6, new MorphingButtonToggle(this)));
        getMyAccountViewModel().saveVisible.observe(getViewLifecycleOwner(), new FlowObserverOne(4, new MyAccountViewVisibilityUpdater(this)));
        getMyAccountViewModel().civilityLabel.observe(getViewLifecycleOwner(), new LiveDataObserverDispatcher(5, new CivilitySpinnerSetup(this)));
        getMyAccountViewModel().dialogIsVisible.observe(getViewLifecycleOwner(), new ScreenObserver(5, new PasswordWarningColorSetter(this)));
        // Sets the progress button's initial look every time a view is created.
        morphConnectToText(R.string.generic_button_validation);
        // One date-set listener is created per view and handed, with this fragment, to the click
        // listener of the birth date field.
        BirthDateSetListener birthDateSetListener = new BirthDateSetListener(this);
        EditText editText = this.birthDateEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("birthDateEditText");
            editText = null;
        }
        editText.setOnClickListener(new DebugMenuClickListener(this, 1, birthDateSetListener));
        Button button = this.editAccountButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editAccountButton");
            button = null;
        }
        button.setOnClickListener(new AccountClickListener(this, 1));
        Button button2 = this.closeEditAccountButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeEditAccountButton");
            button2 = null;
        }
        button2.setOnClickListener(new ScreenClickListener(this, 2));
        // Reads the field again with its own guard; it holds the button cached above.
        CircularProgressButton circularProgressButton2 = this.editingProgressButton;
        if (circularProgressButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editingProgressButton");
            circularProgressButton2 = null;
        }
        circularProgressButton2.setOnClickListener(new FragmentClickListener(2, this));
    }

    /**
     * Called only because onCreateView enabled the options menu; items absent from the menu
     * resource are skipped instead of failing.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.my_account, menu);
        MenuItem menuItemFindItem = menu.findItem(R.id.opt_menu_logout);
        if (menuItemFindItem != null) {
            menuItemFindItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 1));
        }
        MenuItem menuItemFindItem2 = menu.findItem(R.id.opt_menu_help);
        if (menuItemFindItem2 != null) {
            menuItemFindItem2.setOnMenuItemClickListener(new OpenWebMenuItemListener(this, 1));
        }
    }
}
