/*
 * Status screen chosen by a version-control state. onCreate reads a StateVersionControl name from
 * the STATE_INIT extra and fills a Compose screen with status text. The DEPRECATED_OS case adds
 * button text and an action, while the OBSOLETE_OS case has no button text. Any other state leaves
 * the screen without content, but the binding is still flushed and given a lifecycle owner.
 */
package com.quanofen.mobile.payee.views.activities;

import actions.ReceiverAction;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quanofen.mobile.payee.common.data.network.datasource.RemoteUserManagementDataSource;

import callbacks.StaticCallback;

import com.quanofen.mobile.payee.domain.usecase.StateVersionControl;
import com.quanofen.mobile.payee.extension.ActivityExtensions;

import databinding.FragmentObsoleteOsBinding;

import lambdas.StatusScreenContent;

import timber.log.Timber;

import fr.ancv.beneficiaire.R;

public final class ObsoleteOsActivity extends AppCompatActivity {

  public FragmentObsoleteOsBinding binding;

  public ObsoleteOsActivity() {
    StateVersionControl state = StateVersionControl.NO_INTERNET;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    ActivityExtensions.configureWindow(this);
    super.onCreate(savedInstanceState);

    Timber.d("onCreate");
    this.binding = (FragmentObsoleteOsBinding) RemoteUserManagementDataSource.bindContentView(this, R.layout.fragment_obsolete_os);
    final Intent intent = getIntent();
    if (intent != null) {
      String stateString = getIntent().getStringExtra("STATE_INIT");
      // A missing extra is looked up as ERROR; valueOf throws IllegalArgumentException for any
      // name that is not a constant.
      final StateVersionControl state = StateVersionControl.valueOf(stateString == null ? "ERROR" : stateString);
      switch (state) {
        case DEPRECATED_OS: {
          int warning_text = R.string.deprecated_status;
          int help_client_service = R.string.deprecated_help_client_service;
          Integer button_text = R.string.deprecated_button_text;
          ReceiverAction without_title = new ReceiverAction(11, this);
          StatusScreenContent view = new StatusScreenContent(warning_text,
              help_client_service,
              button_text, without_title, 1);
          this.binding.screen.setContent(new androidx.compose.runtime.internal.a_2(2123230612, view, true));
          break;
        }
        case OBSOLETE_OS: {
          int warning_text = R.string.obsolete_status;
          int help_client_service = R.string.obsolete_help_client_service;
          StaticCallback without_title = new StaticCallback(5);
          // No button text is passed here, unlike the DEPRECATED_OS case.
          StatusScreenContent view = new StatusScreenContent(warning_text,
                  help_client_service,
                  null, without_title, 1);
          this.binding.screen.setContent(new androidx.compose.runtime.internal.a_2(2123230612, view, true));
          break;
        }
        default:
          break;
      }

    }
    // Runs for every state, and also when there is no intent, flushing pending bindings and tying
    // binding observation to this activity's lifecycle.
    this.binding.executePendingBindings();
    this.binding.setLifecycleOwner(this);
  }
}
