/*
 * Shows the operation history as tabbed pages and lets the user narrow them to a date range.
 * onCreate connects a pager adapter to a view pager and a tab strip, then installs a menu. The
 * filter item slides a date panel in or out, and the help item opens a web page only when a usable
 * network transport is present. clickStartDate and clickEndDate open date pickers bounded by today
 * and by the other chosen date, handing the picked date to startDateListener or endDateListener.
 * cancelFilterDate resets the labels, clears both dates and gives the adapter a null range.
 */
package com.quanofen.mobile.payee.views.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ManagedActivityBase;
import app.callbacks.StartDateSetListener;
import app.callbacks.EndDateSetListener;
import app.callbacks.OperationHistoryPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.MenuProvider;

import timber.log.Timber;

import java.util.Calendar;
import java.util.LinkedHashMap;

public final class OperationHistoryActivity extends ManagedActivityBase {
    /**
     * Assigned in onCreate and null before then, which is why cancelFilterDate checks it before
     * setting the range.
     */
    public OperationHistoryPagerAdapter pagerAdapter;
    /**
     * Maps layout ids to views already found, so each id that resolves to a view goes through
     * findViewById only once.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Upper end of the date filter, or null when none is chosen. clickEndDate opens its picker on
     * this date, clickStartDate caps its picker with it, and cancelFilterDate clears it.
     */
    public Calendar endDate;
    /**
     * Lower end of the date filter, or null when none is chosen. clickStartDate opens its picker
     * on this date, clickEndDate uses it as the minimum, and cancelFilterDate clears it.
     */
    public Calendar startDate;
    /**
     * Built with this activity. The start listener is given to the picker in clickStartDate, and
     * the end listener to the picker in clickEndDate.
     */
    public final StartDateSetListener startDateListener = new StartDateSetListener(this);
    public final EndDateSetListener endDateListener = new EndDateSetListener(this);

    /**
     * Returns the view from viewCache and falls back to findViewById. A null result is not cached,
     * so a missing id is searched again on every call and callers that cast the result receive
     * null.
     */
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
        Timber.e("Create operation history activity");
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_history);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // setupWithViewPager builds one tab per adapter page. The offscreen limit of 3 keeps up to
        // three pages on each side of the current one alive, so switching tabs does not recreate
        // them.
        this.pagerAdapter = new OperationHistoryPagerAdapter(supportFragmentManager);
        ((ViewPager) getCachedView(R.id.operationViewFragmentPager)).setAdapter(this.pagerAdapter);
        ((TabLayout) getCachedView(R.id.operationViewTabId)).setupWithViewPager((ViewPager) getCachedView(R.id.operationViewFragmentPager));
        ((ViewPager) getCachedView(R.id.operationViewFragmentPager)).setOffscreenPageLimit(3);
        ((TabLayout) getCachedView(R.id.operationViewTabId)).setTabMode(TabLayout.MODE_FIXED);
        // Making the toolbar the action bar is what lets the menu provider's items and the home
        // button appear in it.
        setSupportActionBar((Toolbar) getCachedView(R.id.toolbar_operation_history));

        // onMenuItemSelected returns true for every item, including ids it does not handle, so no
        // other menu handler sees those clicks.
        addMenuProvider(new MenuProvider() {
            @Override
            public void onPrepareMenu(Menu menu) {
            }

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.operation_date_filter, menu);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == R.id.opt_menu_operation_date_filter) {
                    Animation animation;
                    // GONE means the panel is hidden, so it is shown with slide_down. It is made
                    // visible before the animation starts so it is drawn while sliding in.
                    if (((ConstraintLayout) getCachedView(R.id.layoutFilterDate)).getVisibility() == View.GONE) {
                        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(\n         …                        )");
                        ((ConstraintLayout) getCachedView(R.id.layoutFilterDate)).setVisibility(View.VISIBLE);
                    } else {
                        // When hiding, the visibility is left unchanged here. Setting GONE at this
                        // point would remove the panel before the slide-up could be seen.
                        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(\n         …                        )");
                        // Hide the filter panel once the slide-up animation is over
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                            }

                            @Override
                            public void onAnimationStart(Animation animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                                ((ConstraintLayout) getCachedView(R.id.layoutFilterDate)).setVisibility(View.GONE);
                            }
                        });
                    }
                    ((ConstraintLayout) getCachedView(R.id.layoutFilterDate)).startAnimation(animation);
                } else if (menuItem.getItemId() == R.id.opt_menu_help) {
                    // The device counts as online only with an active network whose capabilities
                    // report Wi-Fi, cellular, Bluetooth or Ethernet. A missing
                    // ConnectivityManager, no active network or null capabilities all leave
                    // isOnline false.
                    Context applicationContext = OperationHistoryActivity.this.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean isOnline = false;
                    if (connectivityManager != null) {
                        Network networkInfo = connectivityManager.getActiveNetwork();
                        if (networkInfo != null) {

                            NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(networkInfo);
                            isOnline = (activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)));
                        }
                    }

                    if (isOnline) {
                        // Opens the help page in whatever app handles ACTION_VIEW for this URI.
                        // When offline, a long toast shows the no-network message instead.
                        OperationHistoryActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://benefits-portal.example/collaborateur/")));
                    } else {
                        Toast.makeText(OperationHistoryActivity.this, R.string.generic_error_no_network, Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }

            @Override
            public void onMenuClosed(Menu menu) {
            }
        });
    }

    /**
     * Labels return to their default texts and both dates become null, so both pickers fall back
     * to today. The adapter receives a null range when it exists.
     */
    public final void cancelFilterDate(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) getCachedView(R.id.dateBegin)).setText(getResources().getString(R.string.operation_history_default_date_begin));
        ((TextView) getCachedView(R.id.dateEnd)).setText(getResources().getString(R.string.operation_history_default_date_end));
        this.endDate = null;
        this.startDate = null;
        OperationHistoryPagerAdapter operationHistoryPagerAdapter = this.pagerAdapter;
        if (operationHistoryPagerAdapter != null) {
            operationHistoryPagerAdapter.setDateRange(null, null);
        }
    }

    /**
     * Opens the end picker on endDate, or on today when it is null. The picker cannot go before
     * startDate when one is set, nor past now. Example: with a start on the 5th, today the 20th
     * and no end, the dialog opens on the 20th and allows the 5th to the 20th.
     */
    public final void clickEndDate(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Calendar start = this.startDate;
        if (start == null) {
            start = null;
        }
        Calendar shownDate = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(shownDate, "getInstance()");
        Calendar end = this.endDate;
        if (end != null) {
            shownDate = end;
        }
        // MONTH is zero-based, which is the form DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, this.endDateListener, shownDate.get(Calendar.YEAR), shownDate.get(Calendar.MONTH), shownDate.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            datePickerDialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Opens the start picker on startDate, or on today. No minimum is set, and the maximum is the
     * earlier of now and endDate. Example: with endDate on the 10th and today the 20th, the latest
     * selectable start is the 10th.
     */
    public final void clickStartDate(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Calendar shownDate = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(shownDate, "getInstance()");
        Calendar start = this.startDate;
        if (start != null) {
            shownDate = start;
        }
        Calendar latestEnd = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(latestEnd, "getInstance()");
        Calendar end = this.endDate;
        if (end != null) {
            latestEnd = end;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, this.startDateListener, shownDate.get(Calendar.YEAR), shownDate.get(Calendar.MONTH), shownDate.get(Calendar.DAY_OF_MONTH));
        // With no end date, latestEnd is today, so both values are now and the cap is simply
        // today.
        datePickerDialog.getDatePicker().setMaxDate(Math.min(Calendar.getInstance().getTimeInMillis(), latestEnd.getTimeInMillis()));
        datePickerDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar home button closes the activity directly. Any other item goes to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
