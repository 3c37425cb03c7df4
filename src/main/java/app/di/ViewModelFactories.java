/*
 * Supplies Hilt's view model factory with a way to build each of the app's 23 view models. The
 * constructor creates one SwitchingProvider per view model, all over the same AppComponent, each
 * tagged with a number from 0 to 22; getHiltViewModelMap keys those providers by the view model's
 * fully qualified class name; and a provider's get() uses its number to pick the switch case that
 * assembles the view model from repositories, dispatchers, context and managers read off the
 * component. The number set in the constructor, the case in get() and the class name in the map
 * must agree for every view model.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;


import app.payee.backend.BackendRepository;
import app.payee.backend.DataBaseRepository;
import app.payee.backend.RepositoryDeps;
import app.timer.AuthModule;

import com.quanofen.mobile.payee.model.converter.EnumConverterFactory;
import com.quanofen.mobile.payee.viewModel.ChangePinViewModel;
import com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel;
import com.quanofen.mobile.payee.viewModel.DebugViewModel;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;
import com.quanofen.mobile.payee.viewModel.LockedViewModel;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel;
import com.quanofen.mobile.payee.viewModel.OperationViewModel;
import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.viewModel.VersionControlViewModel;
import com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel;
import com.quanofen.mobile.payee.viewModel.connected.DeeplinkRedirectionViewModel;
import com.quanofen.mobile.payee.viewModel.connected.FranceConnectViewModel;
import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel;
import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel;
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import com.google.gson.Gson;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each instance owns its own 23 providers; no view model is cached at this level, so each request
 * through the map constructs a new object whose lifetime is managed by whoever asked.
 */
public final class ViewModelFactories extends ViewModelEntryPointBase {
    /**
     * Fields are raw SwitchingProvider, so the view model type each one yields is fixed only by
     * the id it gets in the constructor, not by the compiler.
     */
    public SwitchingProvider balanceViewModelProvider;

    public SwitchingProvider changePinViewModelProvider;

    public SwitchingProvider checkPinCodeViewModelProvider;

    public SwitchingProvider connectedViewModelProvider;

    public SwitchingProvider connectedWebViewViewModelProvider;

    public SwitchingProvider contactViewModelProvider;

    public SwitchingProvider debugViewModelProvider;

    public SwitchingProvider deeplinkRedirectionViewModelProvider;

    public SwitchingProvider endowmentViewModelProvider;

    public SwitchingProvider enrollmentViewModelProvider;

    public SwitchingProvider franceConnectViewModelProvider;

    public SwitchingProvider generateQRCodeViewModelProvider;

    public SwitchingProvider lockedViewModelProvider;

    public SwitchingProvider loginViewModelProvider;

    public SwitchingProvider myAccountViewModelProvider;

    public SwitchingProvider notificationRedirectionViewModelProvider;

    public SwitchingProvider operationViewModelProvider;

    public SwitchingProvider passwordViewModelProvider;

    public SwitchingProvider paymentViewModelProvider;

    public SwitchingProvider pinCodeViewModelProvider;

    public SwitchingProvider secretQuestionsViewModelProvider;

    public SwitchingProvider settingsViewModelProvider;

    public SwitchingProvider versionControlViewModelProvider;

    /**
     * Ids must match the cases in SwitchingProvider.get: loginViewModelProvider gets 13 and case
     * 13 builds LoginViewModel. Adding a view model means a new field, the next free id here, a
     * new case, a new put in getHiltViewModelMap and raising the size passed to newMapBuilder.
     */
    public ViewModelFactories(AppComponent component, SavedStateHandleHolder holder) {
        balanceViewModelProvider = new SwitchingProvider<>(component, 0);
        changePinViewModelProvider = new SwitchingProvider<>(component, 1);
        checkPinCodeViewModelProvider = new SwitchingProvider<>(component, 2);
        connectedViewModelProvider = new SwitchingProvider<>(component, 3);
        connectedWebViewViewModelProvider = new SwitchingProvider<>(component, 4);
        contactViewModelProvider = new SwitchingProvider<>(component, 5);
        debugViewModelProvider = new SwitchingProvider<>(component, 6);
        deeplinkRedirectionViewModelProvider = new SwitchingProvider<>(component, 7);
        endowmentViewModelProvider = new SwitchingProvider<>(component, 8);
        enrollmentViewModelProvider = new SwitchingProvider<>(component, 9);
        franceConnectViewModelProvider = new SwitchingProvider<>(component, 10);
        generateQRCodeViewModelProvider = new SwitchingProvider<>(component, 11);
        lockedViewModelProvider = new SwitchingProvider<>(component, 12);
        loginViewModelProvider = new SwitchingProvider<>(component, 13);
        myAccountViewModelProvider = new SwitchingProvider<>(component, 14);
        notificationRedirectionViewModelProvider = new SwitchingProvider<>(component, 15);
        operationViewModelProvider = new SwitchingProvider<>(component, 16);
        passwordViewModelProvider = new SwitchingProvider<>(component, 17);
        paymentViewModelProvider = new SwitchingProvider<>(component, 18);
        pinCodeViewModelProvider = new SwitchingProvider<>(component, 19);
        secretQuestionsViewModelProvider = new SwitchingProvider<>(component, 20);
        settingsViewModelProvider = new SwitchingProvider<>(component, 21);
        versionControlViewModelProvider = new SwitchingProvider<>(component, 22);
    }

    /**
     * Builds a new map on every call from the providers created in the constructor; the providers
     * themselves are not recreated.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for 23 entries, matching the 23 puts below, one per provider id.
        MapBuilder<String, javax.inject.Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(23);
        // Keys are strings that must equal the class's getName() exactly; a misspelled name
        // compiles but leaves that view model without a provider, and two puts with one key would
        // leave only one of them in the map.
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel", balanceViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.ChangePinViewModel", changePinViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel", checkPinCodeViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel", connectedViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel", connectedWebViewViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.ContactViewModel", contactViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.DebugViewModel", debugViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.DeeplinkRedirectionViewModel", deeplinkRedirectionViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.EndowmentViewModel", endowmentViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.EnrollmentViewModel", enrollmentViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.FranceConnectViewModel", franceConnectViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel", generateQRCodeViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.LockedViewModel", lockedViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.LoginViewModel", loginViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel", myAccountViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel", notificationRedirectionViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.OperationViewModel", operationViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.PasswordViewModel", passwordViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.PaymentViewModel", paymentViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.PinCodeViewModel", pinCodeViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel", secretQuestionsViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel", settingsViewModelProvider);
        mapBuilder.put("com.quanofen.mobile.payee.viewModel.VersionControlViewModel", versionControlViewModelProvider);
        Map<String, javax.inject.Provider<ViewModel>> providers = mapBuilder.build();
        // LazyClassKeyMap answers lookups by Class through the class's name, matching the string
        // keys above. The 23 distinct keys make the map non-empty, so the unmodifiable view is
        // what gets wrapped and callers can't change it.
        return LazyClassKeyMap.of(providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers));
    }

    /** No view model here takes assisted arguments. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * A single provider type stands in for all 23 view models: providerId, fixed at construction,
     * selects which constructor get() calls. Nothing is cached, so every get() builds a new view
     * model and calls the component's providers and factories again for each dependency.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * Shared with every other provider made by the same ViewModelFactories; each dependency is
         * read from it.
         */
        public final AppComponent component;

        /**
         * Valid range is 0 to 22; any other value reaches the default case.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * The cast to T is unchecked and erased at run time, so if an id and the expected type
         * disagree, get() still returns normally and the ClassCastException appears only where the
         * caller uses the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (providerId) {
                case 0:
                // Database repository from the component's provider, plus the backend repository
                // from AppComponent.createRepository.
                return (T) new BalanceViewModel(component.dataBaseRepositoryProvider.get(), AppComponent.createRepository(component));

                case 1:
                // Takes the Application returned for contextHolder rather than a plain Context,
                // with the createTaRepository result second.
                return (T) new ChangePinViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), AppComponent.createTaRepository(component));

                case 2:
                // Login manager first, then the createTaRepository result.
                return (T) new CheckPinCodeViewModel(component.loginManagerProvider.get(), AppComponent.createTaRepository(component));

                case 3:
                {
                // Cases that need a plain Context read the holder's field through
                // ApplicationContextModule_ProvideContextFactory.provideContext and pass it
                // through Preconditions.checkNotNullFromProvides first. The other cases take what
                // ApplicationContextModule_ProvideApplicationFactory.provideApplication returns
                // for the holder.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                Preconditions.checkNotNullFromProvides(context);
                // Arguments are positional and follow ConnectedViewModel's constructor: checked
                // context, createTaRepository result, database repository, the result of
                // component.buildRepository(), an instance method unlike the static
                // createRepository used elsewhere, and the sync manager.
                return (T) new ConnectedViewModel(context, AppComponent.createTaRepository(component), component.dataBaseRepositoryProvider.get(), component.buildRepository(), component.syncManagerProvider.get());
                }

                case 4:
                {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                Preconditions.checkNotNullFromProvides(context);
                // The only case whose view model takes the checked Context and nothing else.
                return (T) new ConnectedWebViewViewModel(context);
                }

                case 5:
                // Sole dependency is the createRepository result.
                return (T) new ContactViewModel(AppComponent.createRepository(component));

                case 6:
                {
                // The only case that assembles network objects itself: it builds a body-logging
                // OkHttp client and a Retrofit for the debug API, then bundles them with the
                // component's beneficiary Retrofit and default dispatcher.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder);
                DataBaseRepository dataBaseRepository = component.dataBaseRepositoryProvider.get();
                Gson gson = component.gsonProvider.get();
                // The debug repository gets its own Retrofit instance, built here
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs request and response lines, headers and full bodies for every
                // call made through this client.
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The body logger is the only interceptor on this client.
                builder.addInterceptor(loggingInterceptor);
                retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
                // A converter added before Gson here is lost and its behaviour can't be read from
                // its callers; the debug API returns JsonObject, which Gson converts.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                // Retrofit asks converter factories in the order added, and Gson's factory accepts
                // every body type, so this enum factory is reached only for conversions Gson's
                // factory doesn't offer, such as turning a parameter into a string.
                retrofitBuilder.addConverterFactory(new EnumConverterFactory());
                // The debug API is served by the backend: its address is the setting "backend.url".
                retrofitBuilder.baseUrl(System.getProperty("backend.url", AuthModule.DEFAULT_BACKEND_URL));
                OkHttpClient client = builder.build();
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.client(client);
                // build() throws IllegalStateException without a base URL, so baseUrl must be set
                // before this.
                retrofit2.Retrofit debugRetrofit = retrofitBuilder.build();
                // Comes from the component; this case's logging client is not passed to it.
                retrofit2.Retrofit retrofit = component.createBeneficiaryRetrofit();
                // Default dispatcher, not the main one given to the password view model in case
                // 17.
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = component.defaultDispatcherProvider.get();
                // Both Retrofit parameters share a type, so swapping them would still compile; the
                // debug instance goes first and the component's second.
                RepositoryDeps repositoryDeps = new RepositoryDeps(debugRetrofit, retrofit, defaultDispatcher);
                return (T) new DebugViewModel(application, dataBaseRepository, repositoryDeps);
                }

                case 7:
                // Application and database repository only, the same pair as case 15.
                return (T) new DeeplinkRedirectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), component.dataBaseRepositoryProvider.get());

                case 8:
                {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder);
                BackendRepository repository = AppComponent.createRepository(component);
                // The backend repository, fetched first into a local, is passed last, after the
                // database repository.
                return (T) new EndowmentViewModel(application, component.dataBaseRepositoryProvider.get(), repository);
                }

                case 9:
                // Five positional dependencies: Application, createTaRepository result,
                // createRepository result, database repository and the DB helper.
                return (T) new EnrollmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), AppComponent.createTaRepository(component), AppComponent.createRepository(component), component.dataBaseRepositoryProvider.get(), component.dbHelperProvider.get());

                case 10:
                // Database repository first, then the results of the two repository factories.
                return (T) new FranceConnectViewModel(component.dataBaseRepositoryProvider.get(), AppComponent.createTaRepository(component), AppComponent.createRepository(component));

                case 11:
                // Application goes second here, after the database repository, with the default
                // dispatcher last.
                return (T) new GenerateQRCodeViewModel(component.dataBaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), component.defaultDispatcherProvider.get());

                case 12:
                // Needs only the database repository.
                return (T) new LockedViewModel(component.dataBaseRepositoryProvider.get());

                case 13:
                // Six dependencies, among them the preference manager and
                // firebaseConfigPrefsProvider's value, which case 18 also reads.
                return (T) new LoginViewModel(AppComponent.createRepository(component), AppComponent.createTaRepository(component), component.dataBaseRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.dbHelperProvider.get(), component.firebaseConfigPrefsProvider.get());

                case 14:
                {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                Preconditions.checkNotNullFromProvides(context);
                // Checked Context rather than Application, with the database and backend
                // repositories.
                return (T) new MyAccountViewModel(context, component.dataBaseRepositoryProvider.get(), AppComponent.createRepository(component));
                }

                case 15:
                // Same two dependencies as case 7.
                return (T) new NotificationRedirectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), component.dataBaseRepositoryProvider.get());

                case 16:
                {
                DataBaseRepository dataBaseRepository = component.dataBaseRepositoryProvider.get();
                BackendRepository repository = AppComponent.createRepository(component);
                // Application is read inline as the first argument, after the two repositories
                // stored in locals.
                return (T) new OperationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), dataBaseRepository, repository);
                }

                case 17:
                // Takes the main dispatcher, whereas cases 6 and 11 take the default one; the
                // Application sits third.
                return (T) new PasswordViewModel(component.dataBaseRepositoryProvider.get(), component.dbHelperProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), AppComponent.createRepository(component), component.mainDispatcherProvider.get());

                case 18:
                // Six dependencies, with the database repository last.
                return (T) new PaymentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), AppComponent.createTaRepository(component), AppComponent.createRepository(component), component.dbHelperProvider.get(), component.firebaseConfigPrefsProvider.get(), component.dataBaseRepositoryProvider.get());

                case 19:
                // Only dependency is the createTaRepository result.
                return (T) new PinCodeViewModel(AppComponent.createTaRepository(component));

                case 20:
                {
                BackendRepository repository = AppComponent.createRepository(component);
                DataBaseRepository dataBaseRepository = component.dataBaseRepositoryProvider.get();
                // Same dependency set and order as case 16: Application, database repository,
                // backend repository.
                return (T) new SecretQuestionsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextHolder), dataBaseRepository, repository);
                }

                case 21:
                {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                Preconditions.checkNotNullFromProvides(context);
                // The widest case: seven dependencies, among them the login manager also used by
                // case 2 and the sync manager also used by case 3.
                return (T) new SettingsViewModel(context, component.loginManagerProvider.get(), component.dataBaseRepositoryProvider.get(), AppComponent.createRepository(component), AppComponent.createTaRepository(component), component.dbHelperProvider.get(), component.syncManagerProvider.get());
                }

                case 22:
                // Database repository and the createRepository result.
                return (T) new VersionControlViewModel(component.dataBaseRepositoryProvider.get(), AppComponent.createRepository(component));

                default:
                // Reached only for an id outside 0 to 22; the error carries the bad id.
                throw new AssertionError(providerId);
            }
        }
    }
}
