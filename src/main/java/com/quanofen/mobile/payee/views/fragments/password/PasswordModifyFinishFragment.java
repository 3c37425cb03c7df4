/*
 * Shows the closing screen after a password change without using a view model. onCreateView
 * inflates fragment_password_modify_finish through data binding. onViewCreated finds the loading
 * animation through viewCache and holds it on one frame, and onResume sets the action bar title
 * each time the fragment resumes. BindingAdapters holds a static helper that switches a text
 * field's background between its normal and error selector drawables.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.GenericViewBinding;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.google.android.material.textfield.TextInputEditText;

import dagger.hilt.android.AndroidEntryPoint;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * A simple {@link Fragment} subclass.
 *
 */
@AndroidEntryPoint
public final class PasswordModifyFinishFragment extends Hilt_PasswordModifyFinishFragment {

    /**
     * Views already looked up, by id
     */
    public final LinkedHashMap viewCache;

    public PasswordModifyFinishFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * This inflate the fragment_password_modify_finish.xml layout
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return a view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        GenericViewBinding genericViewBinding  = (GenericViewBinding) DataBindingUtil.inflate(inflater,
                fr.ancv.beneficiaire.R.layout.fragment_password_modify_finish, container, false, null);
        // With the view lifecycle owner, layout bindings follow the view's lifecycle, and
        // executePendingBindings applies them before the root is returned.
        genericViewBinding.setLifecycleOwner(getViewLifecycleOwner());
        genericViewBinding.executePendingBindings();

        View root = genericViewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This is the cache-then-findViewById lookup written inline. getView() already returns the
        // new root because onViewCreated runs after onCreateView, and a found view is stored under
        // its id. The animation's min and max frame are then set to the same value, so it holds
        // one frame.
        int loadingPasswordView = R.id.loadingPasswordView;
        View loadingView = (View) viewCache.get(loadingPasswordView);
        if (loadingView == null) {
            View root = getView();
            if (root != null) {
                loadingView = root.findViewById(loadingPasswordView);
                if (loadingView != null) {
                    viewCache.put(loadingPasswordView, loadingView);
                }
            }
        }
        ((LoadingAnimation) loadingView).getAnimationView().setMinAndMaxFrame(
                48, 48);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The cast requires requireActivity() to return an AppCompatActivity. The title is set on every p0 call and skipped
        // when no action bar comes back.
        androidx.appcompat.app.ActionBar supportActionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(this.getResources().getString(fr.ancv.beneficiaire.R.string.password_modify_finish_title));
        }
    }

    public static final class BindingAdapters {

        /**
         * The error flag alone picks the drawable: true gives the error selector and false gives
         * the normal one. The null check throws if no field is passed.
         */
        public static final<T> void setFieldErrorState(TextInputEditText textInputEditText, boolean error) {
            Intrinsics.checkNotNullParameter(textInputEditText, "textInputEditText");
            textInputEditText.setBackgroundResource(error ?
                     fr.ancv.beneficiaire.R.drawable.selector_background_field_in_error
                    : fr.ancv.beneficiaire.R.drawable.selector_background_field);
        }

    }

}
