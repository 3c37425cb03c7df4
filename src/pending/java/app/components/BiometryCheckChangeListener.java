/*
 * Reacts to the biometric login switch of the settings screen. When the new state differs from the
 * view model's biometric value, turning it on opens the helper's enrollment dialog with an enable
 * action and a preference notify action. Turning it off asks for confirmation in a dialog whose
 * yes button runs the disable action and whose no button runs the disable notify action. Setting
 * the switch to the model's current value does nothing.
 */
package app.components;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import app.coroutines.SettingsBiometricToggleAction;
import app.coroutines.SettingsDisableNotifyAction;
import app.coroutines.SettingsNotifyAction;
import app.coroutines.SettingsSetEnabledAction;
import timber.log.Timber;
import app.ui.dialogs.BiometricHelper;
import app.ui.dialogs.DialogClickListener;
import app.ui.dialogs.NegativeCallbackListener;
import fr.ancv.beneficiaire.R;
import kotlin.jvm.internal.Intrinsics;

public final class BiometryCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsFragment fragment;

  public BiometryCheckChangeListener(SettingsFragment view) {
    super();
    this.fragment = view;
  }

@Override
  public final void onCheckedChanged(CompoundButton view, boolean isChecked) {

    SettingsFragment settingsFragment = this.fragment;

    SettingsViewModel model = settingsFragment.getViewModel();
    FragmentActivity activity;
    // The activity is captured once, both to build the helper and later to build the off-path
    // dialog.
    BiometricHelper helper = new BiometricHelper(activity = settingsFragment.requireActivity());

    Timber.d("change biometry login to " + isChecked);
    // Boxing isChecked lets areEqual handle a null model value, which counts as different from
    // either state.
    if (!Intrinsics.areEqual(Boolean.valueOf(isChecked), model.biometric.getValue())) {
      if (isChecked) {
        SettingsBiometricToggleAction actionSetup = new SettingsBiometricToggleAction(model, helper, isChecked);
        SettingsNotifyAction setPrefValueCoroutine = new SettingsNotifyAction(model, isChecked);
        helper.showUnenrollDialog(R.string.biometry_enrollment_description, actionSetup, setPrefValueCoroutine, null);
      } else {
        SettingsSetEnabledAction action = new SettingsSetEnabledAction(model, isChecked);
        SettingsDisableNotifyAction disableNotifyAction = new SettingsDisableNotifyAction(model, isChecked);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.biometry_unenrollment_title));
        builder.setMessage(activity.getString(R.string.biometry_unenrollment_description));
        builder.setPositiveButton(R.string.biometry_unenrollment_yes, new DialogClickListener(0, action));
        builder.setNegativeButton(R.string.biometry_unenrollment_no, new NegativeCallbackListener(disableNotifyAction));
        // Non-cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
      }
    }
  }
}
