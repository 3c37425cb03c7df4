/*
 * Lists debug users from a DebugViewModel scoped to this fragment and closes the host activity
 * once demo mode turns on. onCreateView builds the adapter, and onViewCreated attaches it and
 * observes the users, demo-mode and loading LiveData. onResume starts loading the list each time
 * the fragment resumes. The view model is resolved lazily through the owner, store, factory and
 * extras suppliers set up in the constructor.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActivityResultObserver;
import app.callbacks.FlowObserverThree;
import app.callbacks.LoginPasswordObserver;

import app.debug.menu.DebugUsersAdapter;

import kotlin.Unit;
import java.util.List;


import app.payee.coroutines.RetrieveUserListJob;

import com.quanofen.mobile.payee.viewModel.DebugViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;


import kotlin.Lazy;

@AndroidEntryPoint
public final class DebugUsersListFragment extends Hilt_DebugUsersListFragment {

    /**
     * Built in the constructor and read through getViewModel.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Created in onCreateView, before onViewCreated attaches it and the users observer fills it.
     */
    public DebugUsersAdapter adapter;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public DebugUsersListFragment() {
        super();
        OwnerFragmentSupplier ownerSupplier = new OwnerFragmentSupplier(this);
        // The owner is this fragment itself, so the view model lives in the fragment's own store;
        // NONE means the Lazy takes no lock.
        Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(ownerSupplier));
        // The store, factory and extras all come from the same lazily resolved owner.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DebugViewModel.class),
                new StoreSupplier(lazyOwner),
                new FactorySupplier(this, lazyOwner),
                new CreationExtrasSupplier(lazyOwner));
    }

    public final DebugViewModel getViewModel() {
        return (DebugViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        DebugViewModel viewModel = getViewModel();
        viewModel.getClass();
        // Runs on every resume, so returning to the screen reloads the users; the job runs in the
        // view model's scope and survives view recreation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveUserListJob(viewModel).execute((Continuation) continuation));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecyclerView list = (RecyclerView) findViewByIdCached(R.id.list);
        list.getContext();
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // adapter was set in onCreateView, which runs before this method.
        list.setAdapter(adapter);

        DebugViewModel viewModel = getViewModel();
        LiveData randomUsers = viewModel.users;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 handler1 = users -> {
            // The adapter shows the users the view model loaded.
            adapter.users = (List) users;
            // The whole list is redrawn on each update.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        };
        // Observers follow the view lifecycle, so they stop when the view is destroyed.
        randomUsers.observe(owner1, new FlowObserverThree(5, handler1));

        LiveData isDemoMode = viewModel.demoMode;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 handler2 = demo -> {
            // Once a demo user is chosen the debug screen is left for the app in demo mode.
            if (Boolean.TRUE.equals(demo)) {
                // finish closes the host activity, not only this fragment.
                requireActivity().finish();
            }
            return Unit.INSTANCE;
        };
        isDemoMode.observe(owner2, new ActivityResultObserver(4, handler2));

        LiveData showLoader = viewModel.loading;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        // INVISIBLE rather than GONE keeps the list's space in the layout while it is hidden.
        kotlin.jvm.functions.Function1 handler3 = loading -> {
            // The list is hidden while the users load.
            findViewByIdCached(R.id.list).setVisibility(Boolean.TRUE.equals(loading) ? View.INVISIBLE : View.VISIBLE);
            return Unit.INSTANCE;
        };
        showLoader.observe(owner3, new LoginPasswordObserver(5, handler3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_debug_users_list, container, false);

        // The adapter receives the view model; this is its first read if nothing read it earlier.
        DebugUsersAdapter adapter2 = new DebugUsersAdapter(getViewModel());
        adapter = adapter2;
        return view;
    }

    /**
     * Returns null when there is no view or the id is absent; misses are not cached.
     */
    public final View findViewByIdCached(int id) {
        View cachedView = viewCache.get(id);
        if (cachedView != null) {
            return cachedView;
        }
        View fragmentView = this.getView();
        if (fragmentView != null) {
            View viewFound = fragmentView.findViewById(id);
            if (viewFound != null) {
                viewCache.put(id, viewFound);
            }
            return viewFound;
        }
        return null;
    }
}
