/*
 * Shows the final enrollment step, whose content comes from the activity-scoped view model rather
 * than from the fragment itself. onActivityCreated subscribes four observers, for state,
 * description, title and otp. Each observer is built around this fragment and tied to the view
 * lifecycle. showRetryButton and setCloseButtonVisible are public entry points that change the
 * screen: they show the close button, set the loading animation's success to false and turn the
 * enrollment button into a retry button.
 */
package com.quanofen.mobile.payee.views.fragments.enrollment;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.barcode.ScreenObserver;
import app.callbacks.ActivityResultObserver;
import app.callbacks.FlowObserverThree;
import app.callbacks.FlowObserverTwo;

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import enrollment.otp.DeviceNameSetter;
import enrollment.otp.FinishDescriptionSetter;
import enrollment.otp.FinishEnrollmentStateHandler;
import enrollment.otp.InitTitleSetter;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;



public final class FinishEnrollmentFragment extends Hilt_FinishEnrollmentFragment {

    // The view model is shared with the hosting activity.
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EnrollmentViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public FinishEnrollmentFragment() {
    }

    /**
     * Same cached lookup as the other enrollment fragments: non-null results are stored, and the
     * result is null while no view exists.
     */
    public final View findCachedView(int requestDialogId) {

        View view = (View) viewCache.get(requestDialogId);

        if (view == null) {

            View fragmentView = getView();

            if (fragmentView != null) {

                View viewEnv = fragmentView.findViewById(requestDialogId);

                if (viewEnv != null) {
                    viewCache.put(requestDialogId, viewEnv);
                    view = viewEnv;
                }
            }
        }

        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_enrollment_finish, container, false);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Done after super so no cached view outlives the hierarchy it came from.
        viewCache.clear();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {

        super.onActivityCreated(bundle);

        LiveData state = ((EnrollmentViewModel) viewModel.getValue()).getState();

        LifecycleOwner viewLifecycle = getViewLifecycleOwner();

        FinishEnrollmentStateHandler observer = new FinishEnrollmentStateHandler(this);

        // Registered against getViewLifecycleOwner, so each observer stops with the view and is
        // subscribed again when onActivityCreated runs for a new view.
        state.observe(viewLifecycle, new ScreenObserver(7, observer));


        LiveData description = ((EnrollmentViewModel) viewModel.getValue()).getDescription();

        LifecycleOwner viewLifecycle1 = getViewLifecycleOwner();

        FinishDescriptionSetter observer1 = new FinishDescriptionSetter(this);

        // Description and title each get their own wrapper and setter, built around this fragment
        // like the state observer.
        description.observe(viewLifecycle1, new FlowObserverTwo(6, observer1));

        LiveData title = ((EnrollmentViewModel) viewModel.getValue()).getTitle();

        LifecycleOwner viewLifecycle2 = getViewLifecycleOwner();

        InitTitleSetter observer2 = new InitTitleSetter(this);

        title.observe(viewLifecycle2, new FlowObserverThree(6, observer2));


        LiveData otp = ((EnrollmentViewModel) viewModel.getValue()).getOtp();

        LifecycleOwner viewLifecycle3 = getViewLifecycleOwner();

        DeviceNameSetter observer3 = new DeviceNameSetter(this);

        // The otp value is observed in the same way as the three values above, with
        // DeviceNameSetter as the receiver.
        otp.observe(viewLifecycle3, new ActivityResultObserver(5, observer3));


    }

    /**
     * Static, and it takes the fragment as an argument, so any caller holding an instance can
     * switch it to the retry state. The view must exist, since every findCachedView result here is
     * dereferenced.
     */
    public static final void showRetryButton(FinishEnrollmentFragment fragment) {

        fragment.setCloseButtonVisible(true);

        ((LoadingAnimation) fragment.findCachedView(R.id.loadingEnrollmentView)).success = Boolean.FALSE;
        // After the loading animation's success is set to FALSE, the enrollment button is made
        // visible and relabelled with the generic retry string.
        Button btnEnrollment = (Button) fragment.findCachedView(R.id.enrollment_button);
        btnEnrollment.setVisibility(View.VISIBLE);
        btnEnrollment.setText(fragment.getResources().getString(R.string.generic_button_retry));
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden close button also gives up its layout space.
     */
    public final void setCloseButtonVisible(boolean visible) {
        ImageView closeButton = (ImageView) findCachedView(R.id.close_btn);
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
