/*
 * Hosts the mPIN check screen. onCreate inflates the layout, makes the toolbar the action bar,
 * loads the check_mpin navigation graph into the nav host with the launching intent's extras, then
 * wires drawer navigation to that same controller. Tapping the toolbar's close icon, set in
 * onResume, opens a yes/no dialog, and CancelBiometryCallback finishes the activity only when the
 * answer is true.
 */
package com.quanofen.mobile.payee.views.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.callbacks.ConfirmPinCodeActivityBase;

import app.navdrawer.DrawerNavigationSetup;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.core.view.MenuProvider;

import kotlin.Unit;

import app.ui.dialog.Utils2;

/**
 * Activité pour vérifier le mPIN.
 */
public final class ConfirmPinCodeActivity extends ConfirmPinCodeActivityBase implements MenuProvider {

    public static final int RESULT_CODE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pincode);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar_confirm_pin_code);
        this.setSupportActionBar(toolbar);
		NavController navController = Navigation.findNavController(this, R.id.nav_host_check_mpin);
		Bundle extras = this.getIntent().getExtras();
		// The intent extras become the start destination's arguments; if the intent carries no
		// extras, getExtras returns null and the start destination gets no arguments.
		navController.setGraph(navController.getNavInflater().inflate(R.navigation.check_mpin_nav_graph), extras);
		DrawerNavigationSetup.setupDrawerNavigation(this, Navigation.findNavController(this, R.id.nav_host_check_mpin));
	}

	@Override
	public final void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
	}

	@Override
	public final void onPrepareMenu(final Menu menu) {
	}

	@Override
	public final boolean onMenuItemSelected(final MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		// On this MenuProvider path, home closes the screen at once, with no confirmation dialog.
		if (itemId == android.R.id.home) {
			this.finish();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onMenuClosed(final Menu menu) {
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		if (itemId == android.R.id.home) {
			String message = this.getString(R.string.cancel_biometry_check_mpin_popup_message);
			String cancelButtonText = this.getString(R.string.biometry_connection_cancel);
			Function1 callback = new ConfirmPinCodeActivity.CancelBiometryCallback();
			Utils2.showYesNoDialog(message, cancelButtonText, this, callback);
		}

		// The superclass result is returned for every item, home included, after the dialog has
		// been shown.
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onResume() {
		super.onResume();
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar_confirm_pin_code);
		// Setting the icon here, rather than only in onCreate, puts the close icon back each time
		// the screen returns to the foreground.
		toolbar.setNavigationIcon(R.drawable.ic_close_native);
	}

    // Closes the screen once the user confirms the cancellation
    private final class CancelBiometryCallback extends Lambda implements Function1 {
        CancelBiometryCallback() {
            // Arity 1 matches invoke's single argument.
            super(1);
        }

        @Override
        public final Object invoke(Object result) {
            // A null or non-Boolean argument would throw here.
            boolean confirmed = ((Boolean) result).booleanValue();
            if (confirmed) {
                ConfirmPinCodeActivity.this.finish();
            }

        	// A Kotlin Function1 that returns Unit must return Unit.INSTANCE.
        	return Unit.INSTANCE;
        }
    }
}
