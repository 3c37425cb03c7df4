/*
 * Shows a dialog from the PIN layout, wires its close and continue buttons once the views exist,
 * and resizes its window to 90% of the display each time it starts.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.talviria.DismissClickListener;

import java.util.LinkedHashMap;

import fr.ancv.beneficiaire.R;

import app.components.ForgotPinOrEnrollClickListener;

public final class ForgotPinCodeDialogFragment extends DialogFragment {
	public static final int STABLE = 0;
	public static final int DEFAULT_INT = 0;

	// Views already looked up, keyed by view id
	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

	/**
	 * Looks in the cache first, then in the root view, caching only views it finds; it returns
	 * null when there is no view yet or no such id.
	 */
	public final View findCachedViewById(int id) {
		View view = viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root != null) {
				view = root.findViewById(id);
				if (view != null) {
					viewCache.put(id, view);
					return view;
				}
			}
			view = null;
		}
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		// This runs after onCreateView, so getView returns the inflated layout. If either button
		// is missing, the lookup returns null and the call throws.
		super.onActivityCreated(bundle);
		((ImageView) findCachedViewById(R.id.close_btn)).setOnClickListener(new DismissClickListener(1, this));
		((Button) findCachedViewById(R.id.continue_button)).setOnClickListener(new ForgotPinOrEnrollClickListener(0, this));
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The dialog takes 90% of the screen in both directions
		int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
		int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setLayout(width, height);
			}
		}
	}

	public ForgotPinCodeDialogFragment() {
		super();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		return inflater.inflate(fr.ancv.beneficiaire.R.layout.dialog_fragment_pincode, group, false);
	}
}
