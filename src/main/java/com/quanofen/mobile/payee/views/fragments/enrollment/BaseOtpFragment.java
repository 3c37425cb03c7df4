/*
 * Runs the one-time-password step of enrollment. The fragment inflates one layout and looks its
 * views up through a per-id cache. In onActivityCreated it builds the continue-button helper,
 * subscribes two observers to the activity-scoped view model, and adds a text watcher on the OTP
 * field and click handlers on the close and continue buttons. showOtpLoading switches the screen
 * between the send state and the code-entry state, and it needs morphingButtonUtils to exist
 * before it is called.
 */
package com.quanofen.mobile.payee.views.fragments.enrollment;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks.ActivityObserver;
import app.callbacks.ModuleObserver;
import app.callbacks.NextStepClickListener;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import com.dd.morphingbutton.impl.CircularProgressButton;

import enrollment.otp.ContinueButtonBinder;
import enrollment.otp.PhoneNumberUpdater;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;



public abstract class BaseOtpFragment extends Hilt_BaseOtpFragment {

    /**
     * Assigned in onActivityCreated and dereferenced by showOtpLoading, so it is null until that
     * point and showOtpLoading cannot run earlier.
     */
    public MorphingButtonHelper morphingButtonUtils;
    // The view model is shared with the hosting activity.
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EnrollmentViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
    /**
     * Maps a view id to its view and is filled lazily by findCachedView. Entries are removed
     * when the fragment view is destroyed.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public BaseOtpFragment() {
    }

    /**
     * Returns the cached view for the id; on a miss it searches the fragment's root view and
     * caches the result. Only non-null results are stored, so a miss is retried on the next call.
     * The result is null when the view hierarchy does not exist yet or the id is not in it, and
     * callers here cast and dereference it directly.
     */
    public View findCachedView(int requestDialogId) {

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

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_enrollment_otp_request, container, false);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Cleared after the hierarchy is destroyed, so a view created later is looked up fresh
        // instead of the cache returning views from the old hierarchy.
        viewCache.clear();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {

        super.onActivityCreated(bundle);

        CircularProgressButton continueButton = (CircularProgressButton) findCachedView(R.id.continue_button);

        // Must be built before showOtpLoading on the next step, which calls morphToOrangeButton on
        // this helper.
        morphingButtonUtils = new MorphingButtonHelper(requireContext(), continueButton);

        // Starts in the send state: the OTP group is gone, continue is enabled and the button
        // shows the send label.
        showOtpLoading(false);

        LiveData phone = ((EnrollmentViewModel) viewModel.getValue()).getPhone();

        LifecycleOwner viewLifecycle = getViewLifecycleOwner();

        PhoneNumberUpdater observer = new PhoneNumberUpdater(this);

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and a new view registers its own.
        phone.observe(viewLifecycle, new ActivityObserver(7, observer));

        LiveData attempts = ((EnrollmentViewModel) viewModel.getValue()).getAttempts();

        LifecycleOwner viewLifecycle1 = getViewLifecycleOwner();

        ContinueButtonBinder observer1 = new ContinueButtonBinder(this);

        attempts.observe(viewLifecycle1, new ModuleObserver(5, observer1));

        ((EditText) findCachedView(R.id.otp_field)).addTextChangedListener(new TextWatcher() {
            // The button is enabled once six characters are typed, or while the OTP field is hidden.
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                // For the text "12345" the length is 5, so the button is disabled unless the field
                // is INVISIBLE. "123456" enables it. Only INVISIBLE satisfies the second check;
                // GONE does not.
                int continueButtonId = R.id.continue_button;
                BaseOtpFragment fragment = BaseOtpFragment.this;
                ((CircularProgressButton) fragment.findCachedView(continueButtonId))
                        .setEnabled(text != null && text.length() >= 6
                        || ((EditText) fragment.findCachedView(R.id.otp_field)).getVisibility() == View.INVISIBLE);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });

        ImageView imageView = (ImageView) this.findCachedView(R.id.close_btn);
        // Close delegates to the hosting activity; the cast throws ClassCastException if the host
        // is not EnrollmentActivity.
        imageView.setOnClickListener(v -> ((EnrollmentActivity) requireActivity()).handleOtpNavigation());

        int requestDialogId2View = R.id.continue_button;
        int requestDialogId1Enviroment = EnrollmentActivity.enrollmentAttr;
        CircularProgressButton continueButton2 = (CircularProgressButton) findCachedView(requestDialogId2View);
        FragmentActivity activity = requireActivity();

        // Continue clicks go to a listener that is given the activity and the button itself.
        continueButton2.setOnClickListener(new NextStepClickListener(activity, continueButton2));

    }

    /**
     * With show true, the group is visible, the button is disabled until the text watcher enables
     * it, and the label is the validation string. With show false, the group is gone, the button
     * is enabled and the label is the send string. Requires the view and morphingButtonUtils to
     * exist.
     */
    public final void showOtpLoading(boolean show) {

        Group otpGroup = (Group) findCachedView(R.id.otp_group);
        otpGroup.setVisibility(show ? View.VISIBLE : View.GONE);

        CircularProgressButton continueButton = (CircularProgressButton) findCachedView(R.id.continue_button);

        continueButton.setEnabled(!show);

        // Set in both states, so the description text does not depend on show.
        String text = getResources().getString(R.string.otp_enrollment_received_description);

        TextView fragmentDescriptionTextView = (TextView) findCachedView(R.id.fragment_description);
        fragmentDescriptionTextView.setText(text);

        MorphingButtonHelper buttonHelper;
        int btnText;
        if (show) {
            buttonHelper = morphingButtonUtils;

            btnText = R.string.generic_button_validation;
        } else {
            buttonHelper = morphingButtonUtils;

            btnText = R.string.otp_enrollment_otp_send;
        }

        buttonHelper.morphToOrangeButton(btnText);
    }
}
