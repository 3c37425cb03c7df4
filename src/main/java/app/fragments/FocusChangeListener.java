package app.fragments;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final LoginFragment loginFragment;

    public FocusChangeListener(final LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // Sets busyState to false on every focus change, whether focus was gained or lost.
        this.loginFragment.getViewModel().getBusyState().setValue(Boolean.FALSE);
    }
}
