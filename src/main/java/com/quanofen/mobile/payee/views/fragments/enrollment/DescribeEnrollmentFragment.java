/*
 * Shows the describe step of enrollment. The fragment inflates its layout and caches view lookups
 * by id. Once the activity is created, it fills the description with a plural string chosen by the
 * mode of the activity-scoped view model and attaches a click listener to the close button.
 */
package com.quanofen.mobile.payee.views.fragments.enrollment;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.components.ForgotPinOrEnrollClickListener;

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;



public final class DescribeEnrollmentFragment extends Hilt_DescribeEnrollmentFragment {

    public final LinkedHashMap viewCache = new LinkedHashMap();
    // The view model is shared with the hosting activity.
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EnrollmentViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());

    /**
     * Cache hit first; otherwise it searches the root view and caches only non-null results. It
     * returns null before the view exists.
     */
    public final View findCachedView(int id) {

        View view = (View) viewCache.get(id);

        if (view == null) {

            View fragmentView = getView();

            if (fragmentView != null) {

                View viewEnv = fragmentView.findViewById(id);

                if (viewEnv != null) {
                    viewCache.put(id, viewEnv);
                    view = viewEnv;
                }
            }
        }

        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_enrollment_describe, container, false);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Dropping the cached views here keeps them from outliving the destroyed hierarchy.
        viewCache.clear();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {

        super.onActivityCreated(bundle);
        TextView descriptionTextView = (TextView) findCachedView(R.id.descriptionText);
        // The mode is passed as the plural quantity, which selects the string form by the locale's
        // plural rules. Under English rules, mode 1 gives the "one" form and 0 or 2 give "other".
        // No format arguments are passed, so the mode is not inserted into the text.
        String descriptionText = getResources().getQuantityString(R.plurals.init_enrollment_description,
                ((EnrollmentViewModel) viewModel.getValue()).getMode());
        descriptionTextView.setText(descriptionText);

        ((ImageView) findCachedView(R.id.close_btn)).setOnClickListener(new ForgotPinOrEnrollClickListener(1, this));

    }

}
