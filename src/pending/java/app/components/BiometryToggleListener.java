/*
 * Checked-change listener for the biometric payment switch that asks the user to confirm before
 * the setting changes. It compares the new switch state with the view model's
 * biometricPaymentEnabled value and does nothing when they match, so updates that already match
 * the stored value open no dialog. Turning on goes through BiometricHelper's dialog with the
 * enable confirm and cancel actions. Turning off shows a non-cancelable AlertDialog whose yes and
 * no buttons run the disable confirm and cancel actions.
 */
package app.components;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import app.coroutines.BiometryDisableCancelAction;
import app.coroutines.BiometryDisableConfirmAction;
import app.coroutines.BiometryEnableCancelAction;
import app.coroutines.BiometryEnableConfirmAction;
import app.ui.dialogs.BiometricHelper;
import app.ui.dialogs.NegativeButtonListener;
import app.ui.dialogs.PositiveButtonListener;

import fr.ancv.beneficiaire.R;

import java.util.Objects;

public final class BiometryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    public BiometryToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsViewModel viewModel = settingsFragment.getViewModel();
        FragmentActivity activity = settingsFragment.requireActivity();
        // A BiometricHelper is built on every change, even when no dialog follows.
        BiometricHelper biometricHelper = new BiometricHelper(activity);
        timber.log.Timber.Forest.d("change biometry payment to " + z);
        // Only react when the switch differs from the stored setting
        if (!Objects.equals(z, viewModel.biometricPaymentEnabled.getValue())) {
            if (z) {
                biometricHelper.showDialog(R.string.biometry_payment_activation_dialog_message,
                        new BiometryEnableConfirmAction(viewModel, biometricHelper),
                        new BiometryEnableCancelAction(viewModel), null);
            } else {
                BiometryDisableConfirmAction confirmAction = new BiometryDisableConfirmAction(viewModel);
                BiometryDisableCancelAction cancelAction = new BiometryDisableCancelAction(viewModel);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.biometry_unenrollment_title));
                builder.setMessage(activity.getString(R.string.biometry_unenrollment_description));
                builder.setPositiveButton(R.string.biometry_unenrollment_yes, new PositiveButtonListener(0, confirmAction));
                builder.setNegativeButton(R.string.biometry_unenrollment_no, new NegativeButtonListener(0, cancelAction));
                // Because it is not cancelable, a back press or an outside tap cannot close the
                // dialog without choosing yes or no.
                builder.setCancelable(false);
                builder.create().show();
            }
        }
    }
}
