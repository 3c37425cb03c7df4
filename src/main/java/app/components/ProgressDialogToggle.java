/*
 * Shows or hides a blocking progress spinner on the settings screen. True builds a non-cancelable
 * AlertDialog that holds a tinted, indeterminate ProgressBar on a transparent window. It closes
 * any dialog already kept in the fragment's progressDialog field, then shows the new one and
 * stores it there. False dismisses the stored dialog, and that field is the only state shared
 * between calls.
 */
package app.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressDialogToggle extends Lambda implements Function1 {
    public final SettingsFragment settingsFragment;

    public ProgressDialogToggle(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;

        // A null flag throws here.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            final Context context = this.settingsFragment.requireContext();
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getColor(R.color.spinner)));
            // The text_margin dimension, in pixels, pads the spinner equally on all four sides.
            final int margin = context.getResources().getDimensionPixelSize(R.dimen.text_margin);
            progressBar.setPadding(margin, margin, margin, margin);
            builder.setView(progressBar);
            // Because the dialog is not cancelable, back presses and outside taps do not close it.
            // Only a false call, or a later true call, dismisses it.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            final Window window = dialog.getWindow();
            // The transparent background is set only when the dialog has a window.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(context.getColor(android.R.color.transparent)));
            }
            final AppCompatDialog previous = this.settingsFragment.progressDialog;
            // Dismissing the previous dialog first keeps at most one spinner on screen when true
            // arrives twice in a row.
            if (previous != null) {
                previous.dismiss();
            }
            dialog.show();
            this.settingsFragment.progressDialog = dialog;
        } else {
            final AppCompatDialog progressDialog = this.settingsFragment.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
