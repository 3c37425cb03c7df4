/*
 * Hosts the secrets form fragment under a toolbar and tells it through its arguments whether the
 * form is unlocked. The ISREQUIRED extra decides whether the user may leave freely. A required
 * form drops the toolbar navigation icon and turns back presses into a non-cancelable dialog whose
 * OK and cancel buttons go to their own listeners. An optional form closes normally.
 */
package com.quanofen.mobile.payee.views.activities;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.HiltSecretsFormBaseActivity;
import app.callbacks.SecretsFormDismissListener;
import app.ui.dialogs.SecretsDialogListener;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class SecretsFormActivity extends HiltSecretsFormBaseActivity {

    /**
     * Read from the ISREQUIRED extra and left false when the intent carries no extras.
     */
    public boolean isRequired;

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public final View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secrets_form);
        setSupportActionBar((Toolbar) getCachedView(R.id.toolbar_secrets_form));

        // IS_UNLOCKED_FORM defaults to false without extras. The fragment with id secret_fragment
        // must exist once setContentView has run, because its lookup result is used without a null
        // check.
        Bundle bundle = new Bundle();

        BaseBundle extras = getIntent().getExtras();
        bundle.putBoolean("IS_UNLOCKED_FORM", extras != null ? extras.getBoolean("IS_UNLOCKED_FORM") : false);
        getSupportFragmentManager().findFragmentById(R.id.secret_fragment).setArguments(bundle);
        BaseBundle requiredExtras = getIntent().getExtras();
        if(requiredExtras != null){
            isRequired= requiredExtras.getBoolean("ISREQUIRED");
        }
        // A required form cannot be left through the toolbar
        if(isRequired)  ((Toolbar) getCachedView(R.id.toolbar_secrets_form)).setNavigationIcon(null);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home is routed through onBackPressed, so the required-form dialog also guards the
        // toolbar button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is non-cancelable, neither back nor an outside tap dismisses it, and
        // the user must choose one of its two buttons.
        if(isRequired){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String label = this.getString(R.string.reset_pincode_franceConnect_exit);
            builder.setMessage(label);
            builder.setCancelable(false);
            builder.setPositiveButton(this.getResources().getString(R.string.generic_ok), new SecretsDialogListener(2, this));
            builder.setNegativeButton(this.getResources().getString(R.string.generic_button_cancel), new SecretsFormDismissListener());
            builder.create().show();
        }
        else
            super.onBackPressed();
    }
}
