/*
 * Click listener that routes by kind: kind 0 casts target to ContactUsFragment and calls
 * handleClick, and any other kind casts it to DebugFragment and dismisses it.
 */
package app.components;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import m6.DebugFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final DialogFragment target;
    public final int kind;

    public ClickDispatcher(DialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

@Override
  public void onClick(View viewSource) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if target is not of the type expected for its
                // kind.
                ContactUsFragment contactUsFragment = (ContactUsFragment) target;
                contactUsFragment.handleClick();
                return;
            }
            default: {
                DialogFragment dialogFragment = (DebugFragment) target;
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
