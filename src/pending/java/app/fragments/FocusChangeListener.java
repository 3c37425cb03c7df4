package app.fragments;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final LoginFragment loginFragment;

    public FocusChangeListener(final LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // Sets focusLost to false on every focus change, whether focus was gained or lost.
        this.loginFragment.getViewModel().focusLost.setValue(Boolean.FALSE);
    }
}
