/*
 * Shows a debug menu whose entries are read from the debug_menu.json asset and listed in a
 * RecyclerView; the adapter reports taps back through onDebugItemClick. Each handled id maps to
 * one action: a DebugFragment dialog in either mode, a reset of the in-app review counters in
 * shared preferences, a reset of Lorrovia campaign data and the secure preferences, a log line, or
 * navigation to the users list. Any other id shows a toast. ReviewRequest and ContactDialogAction
 * are zero-argument callbacks bound to this fragment, one for the review flow and one for the
 * host's contact dialog.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.callbacks.ContactDialogShower;

import debugmenu.DebugMenuAdapter;
import app.debug.menu.DebugMenuCategory;
import app.debug.menu.DebugMenuEntry;
import app.debug.menu.DebugMenuItem;

import m6.DebugFragment;
import debugmenu.DebugMenuClickListener;



import listeners.ReviewFlowCompleteListener;

import app.lorrovia.events.DataBaseRepository;

import com.google.android.play.core.review.ReviewManager;
import com.lorrovia.sdk.ubform.Lorrovia;

import dagger.hilt.android.AndroidEntryPoint;

import fr.ancv.beneficiaire.R;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Scanner;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.payee.security.SecurePreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

@AndroidEntryPoint
public final class DebugListParamsFragment extends Hilt_DebugListParamsFragment implements DebugMenuClickListener {

    /**
     * Read by ReviewRequest, which throws UninitializedPropertyAccessException if it is unset.
     */
    public ReviewManager reviewManager;
    /**
     * A state flow that starts at false.
     */
    public final MutableStateFlow reviewPopupState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Cleared at the start of onViewCreated, so lookups never return views from an earlier view.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Item 13 reads it and throws if it is unset.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Cleared by the reset callback of item 14.
     */
    public SecurePreferences secureSharedPreferences;

    public DebugListParamsFragment() {
        super();
    }

    /**
     * A miss comes back as null from findViewById; only non-null views are stored.
     */
    public final View findViewByIdCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_debug_list_params, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // Cleared before the first lookup, so the recycler is found in the current view.
            viewCache.clear();

            RecyclerView recycler = (RecyclerView) this.findViewByIdCached(R.id.recycler_debug_menu);
            recycler.getContext();
            // The menu rows are laid out as a vertical list.
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
            // stream stays null when there is no context or asset manager; the Scanner constructor
            // then throws NullPointerException, which the catch rethrows.
            InputStream stream = null;
            Context context = getContext();

            if (context != null) {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    // assets.open throws IOException when the asset is missing; it leaves through
                    // rethrowUnchecked.
                    stream = assets.open("debug_menu.json");
                }
            }

            String json;
            // try-with-resources closes the scanner and with it the asset stream.
            try (Scanner scanner = new Scanner(stream, "UTF-8")) {
                // The \A pattern matches only the start of input, so next() returns the whole file
                // as one token; an empty file gives "".
                scanner.useDelimiter("\\A");
                json = scanner.hasNext() ? scanner.next() : "";
            }
            ArrayList items = new ArrayList();
            // Gson returns null for empty input, so an empty asset fails the not-null check below
            // with NullPointerException.
            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);
            Intrinsics.checkNotNullExpressionValue(jsonArray, "jsonArray");

            for (JsonElement element : jsonArray) {
                String type = "type";
                DebugMenuEntry item;
                // Each element must be a JSON object with a string "type". "CATEGORY" builds a
                // DebugMenuCategory and any other value a DebugMenuItem; a missing type leads to
                // NullPointerException on getAsString.
                if (Intrinsics.areEqual(element.getAsJsonObject().get(type).getAsString(), "CATEGORY")) {
                    item = new Gson().fromJson(element, DebugMenuCategory.class);
                } else {
                    item = new Gson().fromJson(element, DebugMenuItem.class);
                }

                Intrinsics.checkNotNullExpressionValue(item, "item");
                items.add(item);
            }

            // This fragment is the click listener, so taps arrive in onDebugItemClick.
            recycler.setAdapter(new DebugMenuAdapter(items, this));
            // The review popup (Compose content on review_popup: the review request, the contact
            // dialog action and a callback that does nothing) stays out of the build.
        } catch (Throwable error) {
            // The declared return value only lets this line be a throw statement; the original
            // Throwable, checked or not, is what propagates.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * 11 and 12 open the same dialog with alternateMode off or on, and 13 resets in-app review
     * state. 14 resets Lorrovia campaign data, 21 opens the users list and 31 logs (its review popup is left out).
     * Other ids show a toast.
     */
    @Override
    public final void onDebugItemClick(int id) {
        // Arrow cases do not fall through; each case runs only its own block.
        switch (id) {
            case 11 -> {
                DebugFragment fragmentCard = new DebugFragment();
                fragmentCard.alternateMode = false;
                // Both dialog modes use the same tag.
                fragmentCard.show(requireActivity().getSupportFragmentManager(), "CREATETRANSACTIONFRAGMENT");
            }
            case 12 -> {
                DebugFragment fragmentAch = new DebugFragment();
                fragmentAch.alternateMode = true;
                fragmentAch.show(requireActivity().getSupportFragmentManager(), "CREATETRANSACTIONFRAGMENT");
            }
            case 13 -> {
                SharedPreferences prefs = sharedPreferences;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = prefs.edit();
                // Sets the counters to a maximum of 3 displays, a score of 0 and not completed.
                editor.putInt("android_in_app_review_popup_max_display", 3);
                editor.putInt("android_in_app_review_actual_display_score", 0);
                editor.putBoolean("android_iar_is_already_completed", false);
                // apply updates the in-memory values at once and writes to disk in the background.
                editor.apply();

                Toast.makeText(requireContext(), "InAppReview réinitialisé !", Toast.LENGTH_SHORT).show();
            }
            case 14 -> {
                // The callback runs when the reset finishes; only then are the secure preferences
                // cleared and the toast shown.
                Lorrovia.INSTANCE.resetCampaignData(requireContext(), new DataBaseRepository() {
                    @Override
                    public final void onReset() {
                        DebugListParamsFragment fragment = DebugListParamsFragment.this;
                        SecurePreferences securePrefs = fragment.secureSharedPreferences;
                        if (securePrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secureSharedPreferences");
                            throw null;
                        }
                        securePrefs.clear();
                        SecurePreferences securePrefs2 = fragment.secureSharedPreferences;
                        if (securePrefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secureSharedPreferences");
                            throw null;
                        }
                        securePrefs2.clear();
                        SecurePreferences securePrefs3 = fragment.secureSharedPreferences;
                        if (securePrefs3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secureSharedPreferences");
                            throw null;
                        }
                        securePrefs3.clear();
                        // requireContext throws if the fragment is detached when the reset
                        // finishes.
                        Toast.makeText(fragment.requireContext(), "GetFeedback réinitialisé !", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Ids 31 and 21 are handled here rather than as their own cases; every other unmatched
            // id reaches the toast.
            default -> {
                if (id == 31) {
                    // The review popup it shows (ReviewPromptCoroutine, Compose) stays out of the build.
                    timber.log.Timber.Forest.d("Launching in app review process");
                    // break leaves the switch, so 31 neither shows the toast nor navigates.
                    break;
                }
                if (id != 21) {
                    Toast.makeText(getContext(), "Fonctionnalité non disponible", Toast.LENGTH_SHORT).show();
                    // return ends the method before the navigation below.
                    return;
                }
                NavController navController = NavHostFragment.findNavController(this);
                navController.getClass();
                // Navigates with an empty argument bundle and no navigation options.
                navController.navigate(
                        R.id.actionToDebugUsersListFragment,
                        new Bundle(),
                        null);
            }
        }
    }

    // Lets checked exceptions (such as the asset stream's IOException) propagate unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, and the generic throws clause spares callers
        // from declaring checked exceptions; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Starts the in-app review flow and registers a completion listener that receives this
     * fragment; returns Unit.
     */
    public final class ReviewRequest extends Lambda implements Function0 {

        ReviewRequest() {
            super(0);
        }

        @Override
        public final Object invoke() {
            DebugListParamsFragment fragment = DebugListParamsFragment.this;
            ReviewManager reviewManager = fragment.reviewManager;
            if (reviewManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
            // requestReviewFlow returns a Task whose result is handled only in the listener.
            Task request = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(request, "reviewManager.requestReviewFlow()");
            request.addOnCompleteListener(new ReviewFlowCompleteListener(5, fragment));
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Asks the host activity to show its contact dialog through the support fragment manager;
     * nothing happens when the host does not implement ContactDialogShower.
     */
    public final class ContactDialogAction extends Lambda implements Function0 {

        ContactDialogAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            DebugListParamsFragment fragment = DebugListParamsFragment.this;
            // requireActivity throws if the fragment is detached when the action runs.
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            FragmentActivity host = fragment.requireActivity();
            ContactDialogShower contactDialogShower = host instanceof ContactDialogShower ? (ContactDialogShower) host : null;
            if (contactDialogShower != null) {
                contactDialogShower.showContactDialog(fragmentManager);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
