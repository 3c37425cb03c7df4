/*
 * Shows the closing screen of the password flow and chooses its message from the PasswordViewModel
 * shared through the hosting activity. onCreateView inflates fragment_password_finish without
 * binding a view model, and onViewCreated empties the view cache. onResume checks the data error
 * state first and the network error state second. On a too-many-attempts value, the loading
 * animation jumps to its end frame, the title gets the matching text and the button gets the quit
 * label. Otherwise the animation stays on one frame and the texts remain as laid out.
 * setUserVisibleHint reruns this check when the fragment becomes visible while resumed.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import androidx.lifecycle.ViewModelLazy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ViewOnlyBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import dagger.hilt.android.AndroidEntryPoint;

import errors.DataError;
import errors.NetworkError;


import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;


import java.util.LinkedHashMap;

/**
 * a simple {@link Fragment} subclass.
 */
@AndroidEntryPoint
public final class PasswordFinishFragment extends Hilt_PasswordFinishFragment {

    /**
     * Views already looked up, by id
     */
    public final LinkedHashMap viewCache;

    /**
     * Created lazily from the activity's ViewModelStore by the suppliers below, so this fragment
     * reads the same PasswordViewModel instance as the other password fragments in that activity.
     */
    public final ViewModelLazy viewModelDelegate;

    public PasswordFinishFragment() {
        viewCache = new LinkedHashMap<>();
        // Supplier order matches ViewModelLazy's store, factory, extras parameters; nothing
        // touches the activity until the view model is first read.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), new PasswordFinishFragment.ViewModelStoreSupplier(this), new PasswordFinishFragment.ViewModelFactorySupplier(this), new PasswordFinishFragment.ViewModelOwnerSupplier(this));
    }

    /**
     * This inflate the fragment_password_finish.xml layout
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return a view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ViewOnlyBinding viewOnlyBinding  = (ViewOnlyBinding) DataBindingUtil.inflate(inflater,
                fr.ancv.beneficiaire.R.layout.fragment_password_finish, container, false, null);
        // With the view lifecycle owner, LiveData expressions in the layout stop updating once the
        // view is destroyed; executePendingBindings applies the bindings before the root is
        // returned.
        viewOnlyBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewOnlyBinding.executePendingBindings();

        View root = viewOnlyBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Emptying the cache once the new view exists makes findCachedView search this view rather
        // than return views from a destroyed one.
        viewCache.clear();
    }

    /**
     * Nothing happens while the user-visible hint is false. setUserVisibleHint calls this again once visibility turns true.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (!getUserVisibleHint()) {
            return;
        }

        Timber.d("On voit le fragment finish ici");

        TextView titleView;
        Button button;
        int string;
        // The data error is tested first, so when both states hold a too-many-attempts value, the
        // bad-format message is shown. Each state is read once with getValue, so later changes
        // appear only on the next resume or visibility change. The first read here creates the
        // view model if nothing has read it yet.
        if ((((PasswordViewModel) this.viewModelDelegate.getValue()).dataErrorState.getValue() == DataError.TooManyBadOtpAttempts)) {
            ((LoadingAnimation) this.findCachedView(R.id.loadingPasswordView)).playEndFrame();

            titleView = (TextView) this.findCachedView(R.id.titleNewPasswordId);
            string = fr.ancv.beneficiaire.R.string.password_bad_format_3_times_otp;
        } else if ((((PasswordViewModel) this.viewModelDelegate.getValue()).networkErrorState.getValue() == NetworkError.TooManyOtpAttempts)) {
            ((LoadingAnimation) this.findCachedView(R.id.loadingPasswordView)).playEndFrame();
            titleView = (TextView) this.findCachedView(R.id.titleNewPasswordId);
            string = fr.ancv.beneficiaire.R.string.password_3_times_otp;
        } else {
            ((LoadingAnimation)this.findCachedView(R.id.loadingPasswordView)).getAnimationView().setMinAndMaxFrame(48, 48);
            // Min and max frame are the same, so the animation holds one frame; returning here
            // leaves the title and button texts from the layout unchanged.
            return;
        }

        // This is reached only from the two error branches, and both set titleView and string
        // before falling through.
        titleView.setText(this.getString(string));

        // In both error cases, the button shows the generic quit label instead of its layout text.
        button = (Button) this.findCachedView(R.id.enrollment_button);
        button.setText(this.getString(fr.ancv.beneficiaire.R.string.generic_button_quit));
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // refresh the screen when it becomes visible while already resumed
        if (visible && isResumed()) {
            // Running onResume again re-reads both error states, so the screen follows the latest values
            // in the shared view model.
            this.onResume();
        }
    }

    /**
     * Returns the cached view, or searches getView() and caches a hit; a missing root or unknown
     * id gives null, nothing is stored, and the next call searches again.
     */
    public final View findCachedView(int id) {
        View view = (View) viewCache.get(id);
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

    /**
     * Supplies the activity's ViewModelStore, which scopes the view model to the activity;
     * super(0) marks a zero-argument lambda.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default creation extras for building the view model.
     */
    public static final class ViewModelOwnerSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelOwnerSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's default view model factory.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

}
