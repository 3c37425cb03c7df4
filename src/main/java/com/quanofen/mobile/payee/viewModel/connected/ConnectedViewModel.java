/*
 * Holds the state of the signed-in area: a fixed list of five menu entries, LiveData for loading,
 * navigation, error and menu clicks, and two public flags. The constructor does all of the work.
 * It builds the menu, posts loading false, starts the init coroutine on the view-model scope with
 * this instance, and then starts a feedback-preference coroutine on a separate IO scope. Each
 * LiveData is exposed under a second field name that refers to the same object, so a value posted
 * through one name is seen through the other.
 */
package com.quanofen.mobile.payee.viewModel.connected;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payee.backend.BackendRepository;
import app.payee.backend.DataBaseRepository;
import app.payee.backend.TaRepository;

import com.quanofen.mobile.payee.model.NavigationMoreItem;

import app.coroutines.ConnectedInitCoroutineKt;
import app.coroutines.ConnectedSection;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import app.payee.session.GetUserPreferenceUC;
import app.payee.session.RetrieveFeedbackEnabledCoroutine;

import androidx.lifecycle.ViewModelKt;

public final class ConnectedViewModel extends ViewModel {
    /**
     * Kept so that the coroutines given this instance can reach the database and the backend.
     */
    public final DataBaseRepository dbRepo;
    public final BackendRepository backendRepository;
    /** Whether the password change the prompt offers is still to be done (PasswordModifyNavigator clears it). */
    public boolean shouldModifyPassword;

    /**
     * Built once in the constructor in a fixed order: settings, help, RGPD, contact report, CGU.
     * Each entry pairs a section with a label resolved from the constructor's context and an icon
     * resource, so labels use the locale in force at construction.
     */
    public final ArrayList<NavigationMoreItem> menuItems;
    /**
     * Starts true for a new instance; true makes back offer logout. ConnectedActivity clears it
     * for sections and payment mode, and the account screen's edit mode clears it so back leaves
     * editing.
     */
    public boolean firstLoad = true;

    /**
     * The alias on the next line is the same object, not a copy, so observers of either name see
     * the same values.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = loadingLiveData;

    public final MutableLiveData<ConnectedSection> navigationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ConnectedSection> navigation = navigationLiveData;

    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> error = errorLiveData;

    /** Toggled by the settings screen's binding; ConnectedActivity opens the partner-list PDF on it. */
    public final MutableLiveData<Boolean> menuItemClickedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> menuItemClicked = menuItemClickedLiveData;

    public ConnectedViewModel(Context context, TaRepository taRepository, DataBaseRepository dbRepo, BackendRepository backendRepository, GetUserPreferenceUC getUserPreferenceUC) {
        this.dbRepo = dbRepo;
        this.backendRepository = backendRepository;
        ArrayList<NavigationMoreItem> arrayList = new ArrayList<>();
        ConnectedSection connectedSection = ConnectedSection.SETTINGS;
        String string = context.getString(R.string.other_menu_settings);
        arrayList.add(new NavigationMoreItem(connectedSection, string, R.drawable.ic_settings));
        ConnectedSection connectedSection2 = ConnectedSection.HELP;
        String string2 = context.getString(R.string.other_menu_help);
        arrayList.add(new NavigationMoreItem(connectedSection2, string2, R.drawable.ic_help_outline_thin));
        ConnectedSection connectedSection3 = ConnectedSection.RGPD;
        String string3 = context.getString(R.string.other_menu_rgpd);
        arrayList.add(new NavigationMoreItem(connectedSection3, string3, R.drawable.ic_rgpd));
        ConnectedSection connectedSection4 = ConnectedSection.SEND_REPPORT;
        String string4 = context.getString(R.string.other_menu_contact);
        arrayList.add(new NavigationMoreItem(connectedSection4, string4, R.drawable.ic_warning));
        ConnectedSection connectedSection5 = ConnectedSection.CGU;
        String string5 = context.getString(R.string.other_menu_cgu);
        arrayList.add(new NavigationMoreItem(connectedSection5, string5, R.drawable.ic_cgu));
        this.menuItems = arrayList;
        // postValue may be called from any thread; the false is delivered on the main thread after
        // the constructor has returned.
        this.loading.postValue(Boolean.FALSE);
        // Started only after the menu is built and loading is posted, so the coroutine can use
        // both; the view-model scope cancels it when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectedInitCoroutineKt.initConnectedState(this, continuation));
        String str = "";
        // A mutable box, starting as an empty string, handed to the feedback coroutine so that it
        // can write a value back into it.
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = str;
        // This coroutine runs on its own IO scope, not on the view-model scope used by
        // the init coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveFeedbackEnabledCoroutine(getUserPreferenceUC, context, objectRef).invoke(continuation));
    }
}
