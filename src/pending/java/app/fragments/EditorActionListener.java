/*
 * Runs LoginFragment's ResetAction on every editor action, whatever its id or key event, and
 * returns true so the action counts as consumed.
 */
package app.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment loginFragment;

    public EditorActionListener(final LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final boolean onEditorAction(final TextView v, int actionId, final KeyEvent event) {
        new LoginFragment.ResetAction(this.loginFragment).invoke();
        return true;
    }
}
