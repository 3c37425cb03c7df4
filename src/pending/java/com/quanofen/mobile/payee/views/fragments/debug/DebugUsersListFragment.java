package com.quanofen.mobile.payee.views.fragments.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActivityResultObserver;
import app.callbacks.FlowObserverThree;
import app.callbacks.LoginPasswordObserver;

import app.debug.menu.DebugUsersAdapter;

import debugtools.DemoModeHandler;
import debugtools.LoadingHandler;
import debugtools.UsersListHandler;


import app.payee.coroutines.RetrieveUserListJob;

import com.quanofen.mobile.payee.viewModel.DebugViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;

import kotlinx.coroutines.g_2;

import kotlin.Lazy;

/**
 * Lists debug users. Its DebugViewModel is scoped to this fragment itself, not to the activity.
 */
@AndroidEntryPoint
public final class DebugUsersListFragment extends Hilt_DebugUsersListFragment {

    public final ViewModelLazy viewModelDelegate;
    public DebugUsersAdapter adapter;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public DebugUsersListFragment() {
        super();
        OwnerFragmentSupplier ownerSupplier = new OwnerFragmentSupplier(this);
        // Owner lookup is deferred until the ViewModel is first requested.
        Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(ownerSupplier));
        this.viewModelDelegate = ac.a_2.g(this, Reflection.getOrCreateKotlinClass(DebugViewModel.class),
                new StoreSupplier(lazyOwner),
                new CreationExtrasSupplier(lazyOwner),
                new FactorySupplier(this, lazyOwner));
    }

    public final DebugViewModel getViewModel() {
        return (DebugViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void p0() {
        // Each call launches a new RetrieveUserListJob in the ViewModel scope.
        super.p0();
        DebugViewModel viewModel = getViewModel();
        viewModel.getClass();
        g_2.b(j9.a_2.F(viewModel), null, null, new RetrieveUserListJob(viewModel, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecyclerView list = (RecyclerView) findViewByIdCached(R.id.list);
        list.getContext();
        list.setLayoutManager(new LinearLayoutManager(1));
        // The adapter was created in onCreateView, which runs before onViewCreated.
        list.setAdapter(adapter);

        DebugViewModel viewModel = getViewModel();
        LiveData randomUsers = viewModel.users;
        v0_2 owner1 = T();
        UsersListHandler handler1 = new UsersListHandler(this);
        randomUsers.observe(owner1, new FlowObserverThree(5, handler1));

        LiveData isDemoMode = viewModel.demoMode;
        v0_2 owner2 = T();
        DemoModeHandler handler2 = new DemoModeHandler(this);
        isDemoMode.observe(owner2, new ActivityResultObserver(4, handler2));

        LiveData showLoader = viewModel.loading;
        v0_2 owner3 = T();
        LoadingHandler handler3 = new LoadingHandler(this);
        showLoader.observe(owner3, new LoginPasswordObserver(5, handler3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_debug_users_list, container, false);

        // A fresh adapter for each view, bound to the same ViewModel.
        DebugUsersAdapter adapter2 = new DebugUsersAdapter(getViewModel());
        adapter = adapter2;
        return view;
    }

    /**
     * Returns a found view directly and caches it. Null results are never cached.
     */
    public final View findViewByIdCached(int id) {
        View cachedView = viewCache.get(id);
        if (cachedView != null) {
            return cachedView;
        }
        View fragmentView = this.Z;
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
