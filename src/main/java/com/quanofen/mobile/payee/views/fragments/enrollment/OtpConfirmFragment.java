package com.quanofen.mobile.payee.views.fragments.enrollment;

import android.os.Bundle;
import android.view.View;

import enrollment.otp.OtpConfirmFragmentArgs;

import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;

public final class OtpConfirmFragment extends BaseOtpFragment {
    /**
     * Only found views are stored; they are evicted when the fragment's view is destroyed, so a
     * new rootView is looked up afresh.
     */
    public final LinkedHashMap viewCache2;
    public final androidx.navigation.NavArgsLazy navArgs;

    // Returns the cached view for the id, looking it up in the root view on first use.
    @Override
    public final View findCachedView(int id) {
        View childAt = (View) viewCache2.get(Integer.valueOf(id));
        // A miss is looked up again on every call; a null result is never stored, so an absent id
        // costs a fresh search each time.
        if (childAt == null) {
            View rootView = getView();
            if (rootView == null) {
                childAt = null;
            } else {
                childAt = rootView.findViewById(id);
                if (childAt != null) {
                    viewCache2.put(Integer.valueOf(id), childAt);
                }
            }
        }
        return childAt;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache2.clear();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        showOtpLoading(((OtpConfirmFragmentArgs) navArgs.getValue()).getIsConfirmView());
    }

    public OtpConfirmFragment() {
        super();
        viewCache2 = new LinkedHashMap();
        // The supplier passed in reads the arguments bundle when asked and throws
        // IllegalStateException if it is null.
        navArgs = new androidx.navigation.NavArgsLazy(Reflection.getOrCreateKotlinClass(OtpConfirmFragmentArgs.class), new ArgumentsSupplier(this));
    }
}
