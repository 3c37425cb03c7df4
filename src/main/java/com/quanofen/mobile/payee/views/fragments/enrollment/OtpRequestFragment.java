package com.quanofen.mobile.payee.views.fragments.enrollment;

import android.view.View;

import java.util.LinkedHashMap;

public final class OtpRequestFragment extends BaseOtpFragment {
    /**
     * Views are cached by id and evicted when the fragment's view is destroyed, so a new
     * rootView is looked up afresh.
     */
    public final LinkedHashMap viewCache3;

    // Returns the cached view for the id, looking it up in the root view on first use.
    @Override
    public final View findCachedView(int id) {
        View childAt = (View) viewCache3.get(Integer.valueOf(id));
        // Null lookups are not stored, and a null rootView yields null, so a miss is retried on
        // the next call.
        if (childAt == null) {
            View rootView = getView();
            if (rootView == null) {
                childAt = null;
            } else {
                childAt = rootView.findViewById(id);
                if (childAt != null) {
                    viewCache3.put(Integer.valueOf(id), childAt);
                }
            }
        }
        return childAt;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache3.clear();
    }

    public OtpRequestFragment() {
        super();
        viewCache3 = new LinkedHashMap();
    }
}
