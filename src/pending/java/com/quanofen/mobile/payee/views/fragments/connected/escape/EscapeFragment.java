/*
 * Hosts Compose content under a fixed action-bar title and offers a help menu item. onCreateView
 * sets the title, hides the up button and inflates a layout whose compose_view child receives
 * EscapeScreenContent. onViewCreated hands this fragment to y with the RESUMED state and passes
 * both location permission names on. Selecting help records an analytics event and either opens
 * the help URI in a VIEW intent or shows a no-network toast.
 */
package com.quanofen.mobile.payee.views.fragments.connected.escape;

import analytics.AnalyticsEvent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.p_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Y_2;

import base.BaseFragment;

import bindings.FragmentComposeViewBinding;

import content.EscapeScreenContent;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import lambdas.FragmentOwnerProducer;

import app.viewmodel.ViewModelInitializer;

import lazyvalues.LazyValue;

import menus.MenuCallbacks;

import permissions.PermissionResultCallback;

import fr.ancv.beneficiaire.R;
import res.MenuResources;

import viewmodels.EscapeViewModel;

import viewutils.ActionBarCompat;
import viewutils.ViewFinder;

public final class EscapeFragment extends BaseFragment implements MenuCallbacks {

  public FragmentComposeViewBinding binding;
  /**
   * Created on the first getValue through a LazyValue cast; NONE mode does no locking, so read it
   * from one thread only.
   */
  public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new FragmentOwnerProducer(16, this), 21));

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each action-bar step is skipped when null comes back, so the screen still builds without an
    // action bar.
    ActionBarCompat actionBar = ((AppCompatActivity) this.d0()).G();
    if (actionBar != null) {
      actionBar.setTitle(this.C(R.string.connected_webview_title_store));
    }

    actionBar = ((AppCompatActivity) this.d0()).G();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false);
    }

    View root = inflater.inflate(R.layout.fragment_compose_view, container, false);

    // A missing compose_view aborts view creation, with the resource name in the exception.
    ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_view);
    if (composeView == null) {
      String resourceName = root.getResources().getResourceName(R.id.compose_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      this.binding = new FragmentComposeViewBinding((CoordinatorLayout) root, composeView);
      composeView.setViewCompositionStrategy(p_2.a);
      composeView.setContent(new androidx.compose.runtime.internal.a_2(-2063524524, new EscapeScreenContent(this, 1), true));
      return (CoordinatorLayout) this.binding.root;
    }
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    this.d0().y(this, this.E(), androidx.lifecycle.Lifecycle.State.RESUMED);
    // Both location permission names go in one array, so they are requested together.
    this.c0(new Y_2(1), new PermissionResultCallback(28)).a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
  }

  @Override public final boolean onMenuItemSelected(MenuItem menuItem) {
    // Only the help item is consumed; any other id returns false so that other handlers may take
    // it.
    if (menuItem.getItemId() == R.id.opt_menu_help) {
      ((EscapeViewModel) ((LazyValue) this.viewModel).getValue()).eventTracker.track(AnalyticsEvent.HELP);
      // The HELP event above is tracked before this check, so it is recorded even when offline.
      if (((EscapeViewModel) ((LazyValue) this.viewModel).getValue()).networkMonitor.isAvailable()) {
        Uri uri = Uri.parse("https://payee-portal.example/aide/beneficiaires/");
        this.k0(new Intent("android.intent.action.VIEW", uri));
      } else {
        // A Toast duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.f0(), this.C(R.string.generic_error_no_network), 0).show();
      }
      return true;
    } else {
      return false;
    }
  }

  @Override public final void onCreateMenu(Menu menu, MenuInflater inflater) {
    // Inflates the help menu into the menu passed in; selection is handled in onMenuItemSelected.
    int menuRes = MenuResources.menu_help;
    inflater.inflate(menuRes, menu);
  }
}
