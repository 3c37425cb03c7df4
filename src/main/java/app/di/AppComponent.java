/*
 * Wires the app's object graph by hand: it keeps the module instances and builds
 * SecurePreferences, the ObjectBox store and its boxes, the database and backend repositories, the
 * Retrofit clients, Gson and the coroutine dispatchers. Each cached binding sits behind a
 * DoubleCheck-wrapped SwitchingProvider whose numeric id picks the factory method to run, so
 * nothing is built until its first get(). Factory methods pull their dependencies from other
 * providers, so one get() can build a chain: LoginManager needs DataBaseRepository, which needs
 * three boxes, which need the BoxStore. BackendRepository and the Retrofit clients are not cached
 * and are rebuilt on every call.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.timer.AuthModule;
import app.timer.DatabaseModule;
import app.timer.PreferencesModule;
import app.timer.GsonModule;
import app.timer.HttpModule;
import app.timer.RepositoryModule;
import app.timer.ServiceModule;
import app.timer.TaModule;
import app.timer.AppModule;
import dagger.internal.Preconditions;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.quanofen.mobile.payee.MainApp;
import com.quanofen.mobile.payee.entity.PendingNotification;
import com.quanofen.mobile.payee.entity.PendingNotificationEntityInfo;
import com.quanofen.mobile.payee.entity.Preferences;
import com.quanofen.mobile.payee.entity.PreferencesEntityInfo;
import com.quanofen.mobile.payee.entity.User;
import com.quanofen.mobile.payee.entity.UserEntityInfo;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.payee.backend.TaClient;
import app.payee.backend.TaRepository;
import app.payee.backend.BackendRepository;
import app.payee.backend.DataBaseRepository;
import app.login.LoginManager;
import app.login.NotificationController;
import app.payee.session.GetUserPreferenceUC;
import app.payee.security.SecurePreferences;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppComponent extends ActivityEntryPointBase {

    /**
     * Alias of this, handed to each SwitchingProvider and to the subcomponents so they can reach
     * this component's providers.
     */
    public final AppComponent self = this;

    /**
     * Module fields such as this one are touched here only through getClass(), which throws
     * NullPointerException when the module passed to the constructor was null; contextHolder is
     * instead passed to the Hilt context factories.
     */
    public final RepositoryModule repositoryModule;

    public final ServiceModule serviceModule;

    public final AuthModule authModule;

    public final GsonModule gsonModule;

    public final ApplicationContextModule contextHolder;

    public final PreferencesModule uiModule;

    public final AppModule appModule;

    public final HttpModule httpModule;

    public final TaModule taModule;

    public final DatabaseModule platformModule;

    /**
     * Holds the SecurePreferences built by id 0; injectMainApp reads it.
     */
    public javax.inject.Provider<SecurePreferences> dbHelperProvider;

    public javax.inject.Provider<BoxStore> boxStoreProvider;

    public javax.inject.Provider<Box<User>> userBoxProvider;

    public javax.inject.Provider<Box<Preferences>> preferencesBoxProvider;

    public javax.inject.Provider<Box<PendingNotification>> pendingNotificationBoxProvider;

    /**
     * Holds Dispatchers.getDefault(); repositories and the database layer get this same
     * dispatcher.
     */
    public javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public javax.inject.Provider<DataBaseRepository> dataBaseRepositoryProvider;

    public javax.inject.Provider<LoginManager> loginManagerProvider;

    public javax.inject.Provider<NotificationController> preferenceManagerProvider;

    public javax.inject.Provider<SharedPreferences> firebaseConfigPrefsProvider;

    public javax.inject.Provider<ReviewManager> reviewManagerProvider;

    public javax.inject.Provider<GsonBuilder> gsonBuilderProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<TaClient> taManagerProvider;

    public javax.inject.Provider<GetUserPreferenceUC> syncManagerProvider;

    /**
     * Declared as CoroutineDispatcher, but id 15 yields the MainCoroutineDispatcher from
     * Dispatchers.getMain().
     */
    public javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider;

    /**
     * Arguments are stored without null checks; a null module only fails later, when a factory
     * method calls getClass() on it.
     */
    public AppComponent(AppModule appModule, ApplicationContextModule contextHolder, PreferencesModule uiModule,
            HttpModule httpModule, TaModule taModule, GsonModule gsonModule,
            RepositoryModule repositoryModule, AuthModule authModule, DatabaseModule platModule,
            ServiceModule serviceModule) {
        this.platformModule = platModule;
        this.contextHolder = contextHolder;
        this.appModule = appModule;
        this.repositoryModule = repositoryModule;
        this.serviceModule = serviceModule;
        this.authModule = authModule;
        this.gsonModule = gsonModule;
        this.httpModule = httpModule;
        this.taModule = taModule;
        this.uiModule = uiModule;

        // DoubleCheck makes each provider lazy and once-only: the first get() runs the factory and
        // every later get() returns that same instance. Assignment order does not matter, because
        // no factory runs during construction.
        dbHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 0));
        boxStoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        // The ids do not follow field order: the boxes are ids 3 to 5 while the database
        // repository, assigned after them, is id 2, and Gson (11) comes after its builder (12).
        // Each id must match its case in SwitchingProvider.get().
        userBoxProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 3));
        preferencesBoxProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 4));
        pendingNotificationBoxProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 5));
        defaultDispatcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 6));
        dataBaseRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 2));
        loginManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 7));
        preferenceManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 8));
        firebaseConfigPrefsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 9));
        reviewManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 10));
        gsonBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 12));
        gsonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 11));
        taManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 13));
        syncManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 14));
        mainDispatcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 15));
    }

    /**
     * Static twin of buildRepository that also runs the Kotlin non-null checks on its
     * dependencies. Each call returns a new BackendRepository, while the database repository,
     * login manager and dispatcher are the shared cached instances.
     */
    public static BackendRepository createRepository(AppComponent appComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        DataBaseRepository dbRepo = appComponent.dataBaseRepositoryProvider.get();
        LoginManager loginManager = appComponent.loginManagerProvider.get();
        // Every call builds three new Retrofit instances. The auth one also gets its own
        // OkHttpClient.
        retrofit2.Retrofit authRetrofit = appComponent.createAuthRetrofit();
        retrofit2.Retrofit franceConnectRetrofit = appComponent.createFranceConnectRetrofit();
        retrofit2.Retrofit beneficiaryRetrofit = appComponent.createBeneficiaryRetrofit();
        CoroutineDispatcher defaultDispatcher = appComponent.defaultDispatcherProvider.get();
        // Only a null check on serviceModule; no method of the module is invoked.
        appComponent.serviceModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepo, "dataBaseRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginManager, "loginManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        return new BackendRepository(context, dbRepo, loginManager, authRetrofit,
                franceConnectRetrofit, beneficiaryRetrofit, defaultDispatcher);
    }

    /**
     * Builds a new TaRepository around a fresh BackendRepository from buildRepository, plus the
     * cached database repository, TaClient and default dispatcher.
     */
    public static TaRepository createTaRepository(AppComponent appComponent) {
        BackendRepository backendRepository = appComponent.buildRepository();
        DataBaseRepository dbRepo = appComponent.dataBaseRepositoryProvider.get();
        TaClient taManager = appComponent.taManagerProvider.get();
        CoroutineDispatcher defaultDispatcher = appComponent.defaultDispatcherProvider.get();
        appComponent.taModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepo, "dataBaseRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taManager, "taManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        return new TaRepository(backendRepository, dbRepo, taManager, defaultDispatcher);
    }

    /**
     * Field injection for MainApp. It assigns the cached SecurePreferences from id 0, so repeated
     * calls hand over the same instance.
     */
    @Override
    public final void injectMainApp(MainApp mainApp) {
        mainApp.appComponent = dbHelperProvider.get();
    }

    /**
     * Same construction as createRepository minus the Kotlin parameter checks. TaRepository and
     * GetUserPreferenceUC take their BackendRepository from here.
     */
    public final BackendRepository buildRepository() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        DataBaseRepository dbRepo = dataBaseRepositoryProvider.get();
        LoginManager loginManager = loginManagerProvider.get();
        retrofit2.Retrofit authRetrofit = createAuthRetrofit();
        retrofit2.Retrofit franceConnectRetrofit = createFranceConnectRetrofit();
        retrofit2.Retrofit beneficiaryRetrofit = createBeneficiaryRetrofit();
        CoroutineDispatcher defaultDispatcher = defaultDispatcherProvider.get();
        return new BackendRepository(context, dbRepo, loginManager, authRetrofit,
                franceConnectRetrofit, beneficiaryRetrofit, defaultDispatcher);
    }

    /**
     * Builds the identity-service client on every call. The Gson is the shared cached one, but the
     * logging interceptor and OkHttpClient are new each time.
     */
    public final retrofit2.Retrofit createAuthRetrofit() {
        Gson gson = gsonProvider.get();
        httpModule.getClass();
        authModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Only request lines and status codes: auth bodies carry credentials and tokens.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);

        // This client has no interceptor besides logging, unlike the clients built by
        // AuthModule.createRetrofit, which receive the LoginManager.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        // The base URL is read from the identity.url system property and falls back to a fixed
        // default when it is unset. Retrofit rejects a value whose path does not end in a slash.
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // The auth service's calls are suspend functions, which Retrofit adapts itself.
        builder.baseUrl(System.getProperty("identity.url", "https://identity.example"));

        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        // Mirrors Retrofit's own null check on client(); OkHttpClient.Builder.build() does not
        // return null.
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.client(okHttpClient);

        return builder.build();
    }

    /**
     * Delegates to AuthModule.createRetrofit under the name franceconnect with flag true. The
     * login manager and Gson come from the cached providers.
     */
    public final retrofit2.Retrofit createFranceConnectRetrofit() {
        Gson gson = gsonProvider.get();
        LoginManager loginManager = loginManagerProvider.get();
        httpModule.getClass();
        authModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginManager, "loginManager");
        return AuthModule.createRetrofit("franceconnect", true, loginManager, gson);
    }

    /**
     * Same as createFranceConnectRetrofit apart from the name beneficiary and flag false. These
     * two arguments are the only difference between the two clients.
     */
    public final retrofit2.Retrofit createBeneficiaryRetrofit() {
        Gson gson = gsonProvider.get();
        LoginManager loginManager = loginManagerProvider.get();
        httpModule.getClass();
        authModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginManager, "loginManager");
        return AuthModule.createRetrofit("beneficiary", false, loginManager, gson);
    }

    /**
     * Provider that runs one factory method of the component, chosen by id. Wrapping it in
     * DoubleCheck turns that method into a once-only binding.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final AppComponent appComponent;

        public final int id;

        /**
         * id must be one of the cases 0 to 15 in get(). Any other value is only detected when
         * get() is first called.
         */
        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        // Each id stands for one binding of the component.
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The casts are unchecked. A field whose Provider type does not match its id's factory
            // method would compile, then fail with ClassCastException where the value is used.
            switch (id) {
                case 0: return (T) appComponent.injectDatabaseRepository();
                case 1: return (T) appComponent.injectBoxStore();
                case 2: return (T) appComponent.createDatabaseRepository();
                case 3: return (T) appComponent.createUserBox();
                case 4: return (T) appComponent.createPreferencesBox();
                case 5: return (T) appComponent.createPendingNotificationBox();
                case 6: return (T) appComponent.createDefaultDispatcher();
                case 7: return (T) appComponent.createLoginManager();
                case 8: return (T) appComponent.createPreferenceManager();
                case 9: return (T) appComponent.provideFirebaseConfigPrefs();
                case 10: return (T) appComponent.createReviewManager();
                case 11: return (T) appComponent.injectGson();
                case 12: return (T) appComponent.createGsonBuilder();
                case 13: return (T) appComponent.createTaManager();
                case 14: return (T) appComponent.provideSyncManager();
                case 15: return (T) appComponent.createMainDispatcher();
            }
            // Reached only for an id with no case, for example 16.
            throw new AssertionError(id);
        }
    }

    /**
     * Calling get() on any box provider first forces boxStoreProvider, so the first database
     * repository request opens the ObjectBox store.
     */
    private DataBaseRepository createDatabaseRepository() {
        Box<User> userBox = userBoxProvider.get();
        Box<Preferences> preferencesBox = preferencesBoxProvider.get();
        Box<PendingNotification> pendingNotificationBox = pendingNotificationBoxProvider.get();
        CoroutineDispatcher defaultDispatcher = defaultDispatcherProvider.get();
        return new DataBaseRepository(userBox, preferencesBox, pendingNotificationBox, defaultDispatcher);
    }

    // Builds the ObjectBox model for the three entities and opens the store under the app's files dir.
    private BoxStore injectBoxStore() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        // The model below is declared entity by entity: each entity gets its id pair, last
        // property pair and flags, then each property gets a name, a type code and an id pair, and
        // some also get flags and an index id.
        platformModule.getClass();
        ModelBuilder modelBuilder = new ModelBuilder();
        // These pairs repeat values set below: lastEntityId matches PendingNotification (3, ...218961L),
        // the highest of the entity numbers User 1, Preferences 2 and PendingNotification 3; lastIndexId
        // matches token (6, ...602335L), the highest of the indexId values key 1, identifier 4, mail 5,
        // token 6.
        modelBuilder.lastEntityId(3, 8029824539243218961L);
        modelBuilder.lastIndexId(6, 4396832478605602335L);
        // Recorded as a model-wide counter, as the entity and index pairs above are.
        modelBuilder.lastRelationId(1, 1886952603582069308L);

        // entityDone() must close each entity before the next modelBuilder.entity() call starts
        // one.
        ModelBuilder.EntityBuilder notificationEntity = modelBuilder.entity("PendingNotification");
        notificationEntity.id(3, 8029824539243218961L);
        // lastPropertyId repeats the pair of notificationId (4, ...891695L), the highest property number
        // here; Preferences uses value (3) and User uses displayPrompt (21) the same way.
        notificationEntity.lastPropertyId(4, 4290175601021691895L);
        notificationEntity.flags(1);
        // Each of the three entities declares its key property as id with the same type code 6 and
        // flags 1.
        ModelBuilder.PropertyBuilder notificationIdProperty = notificationEntity.property("id", 6);
        notificationIdProperty.id(1, 1172123582372349866L);
        notificationIdProperty.flags(1);
        notificationEntity.property("transactionId", 9).id(2, 6394431551672266230L);
        notificationEntity.property("customerId", 9).id(3, 870510425270540735L);
        ModelBuilder.PropertyBuilder notificationNumberProperty = notificationEntity.property("notificationId", 5);
        notificationNumberProperty.id(4, 4290175601021691895L);
        notificationNumberProperty.flags(2);
        notificationEntity.entityDone();

        ModelBuilder.EntityBuilder preferencesEntity = modelBuilder.entity("Preferences");
        preferencesEntity.id(2, 4199831832277352319L);
        preferencesEntity.lastPropertyId(3, 7966660179884870175L);
        preferencesEntity.flags(1);
        ModelBuilder.PropertyBuilder preferencesIdProperty = preferencesEntity.property("id", 6);
        preferencesIdProperty.id(1, 5752114061778106817L);
        preferencesIdProperty.flags(1);
        ModelBuilder.PropertyBuilder keyProperty = preferencesEntity.property("key", 9);
        keyProperty.id(2, 7473077088986561089L);
        // 2082 is the 2080 used on the indexed User strings plus the 2 given to civility, status
        // and notificationId. key is the only Preferences property with an index id.
        keyProperty.flags(2082);
        // Index number 1 belongs to Preferences.key, while User's indexes use 4 to 6. No index
        // uses numbers 2 or 3.
        keyProperty.indexId(1, 731874016675557054L);
        preferencesEntity.property("value", 9).id(3, 7966660179884870175L);
        preferencesEntity.entityDone();

        ModelBuilder.EntityBuilder userEntity = modelBuilder.entity("User");
        userEntity.id(1, 7677291396076958288L);
        userEntity.lastPropertyId(21, 5083078300266549348L);
        userEntity.flags(1);
        ModelBuilder.PropertyBuilder userIdProperty = userEntity.property("id", 6);
        // User property ids do not follow declaration order (id 9, identifier 12, mail 10, token
        // 15, …). Across its 14 properties the ids cover 7 and 9 through 21, so 21 is the highest,
        // matching lastPropertyId.
        userIdProperty.id(9, 1884845014879532954L);
        userIdProperty.flags(1);
        ModelBuilder.PropertyBuilder identifierProperty = userEntity.property("identifier", 9);
        identifierProperty.id(12, 463965107572935962L);
        // identifier, mail and token share flags 2080, and each is the only User property with an
        // indexId.
        identifierProperty.flags(2080);
        identifierProperty.indexId(4, 2810854382703483841L);
        ModelBuilder.PropertyBuilder mailProperty = userEntity.property("mail", 9);
        mailProperty.id(10, 2931764475335441394L);
        mailProperty.flags(2080);
        mailProperty.indexId(5, 2238904001888911313L);
        ModelBuilder.PropertyBuilder tokenProperty = userEntity.property("token", 9);
        tokenProperty.id(15, 5871383858883777640L);
        tokenProperty.flags(2080);
        tokenProperty.indexId(6, 4396832478605602335L);
        ModelBuilder.PropertyBuilder civilityProperty = userEntity.property("civility", 9);
        civilityProperty.id(18, 753428764588034074L);
        civilityProperty.flags(2);
        userEntity.property("firstName", 9).id(14, 4513434310032377792L);
        userEntity.property("lastName", 9).id(11, 4314828869884437457L);
        userEntity.property("birthDate", 9).id(19, 5426026547999690908L);
        userEntity.property("phone", 9).id(13, 6126938411728412863L);
        userEntity.property("rememberMe", 1).id(7, 5127923599250839916L);
        userEntity.property("secretsAnswered", 1).id(17, 4641844708306178427L);
        userEntity.property("enrolmentDate", 9).id(20, 5416153420251622287L);
        userEntity.property("displayPrompt", 1).id(21, 5083078300266549348L);
        ModelBuilder.PropertyBuilder statusProperty = userEntity.property("status", 9);
        statusProperty.id(16, 8896116413117238778L);
        statusProperty.flags(2);
        userEntity.entityDone();

        // Serializes the finished model to bytes. Every entity must be closed with entityDone()
        // before this point.
        byte[] modelBytes = modelBuilder.build();

        // The model bytes and the three EntityInfo registrations describe the same three entities.
        // An entity added to only one side would leave the store's view of the model out of step.
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(modelBytes);
        storeBuilder.entity(PendingNotificationEntityInfo.INSTANCE);
        storeBuilder.entity(PreferencesEntityInfo.INSTANCE);
        storeBuilder.entity(UserEntityInfo.INSTANCE);

        // The store lives in files/objectbox/objectbox.
        return storeBuilder.androidContext(context).build();
    }

    /**
     * Despite the method name, this builds SecurePreferences from the application context;
     * dbHelperProvider caches it as id 0.
     */
    private SecurePreferences injectDatabaseRepository() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        platformModule.getClass();
        return new SecurePreferences(context);
    }

    /**
     * All three box methods call boxFor on the single cached BoxStore, so the boxes share one
     * store and its transactions.
     */
    private Box<User> createUserBox() {
        BoxStore boxStore = boxStoreProvider.get();
        platformModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxStore, "boxStore");
        return boxStore.boxFor(User.class);
    }

    private Box<Preferences> createPreferencesBox() {
        BoxStore boxStore = boxStoreProvider.get();
        platformModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxStore, "boxStore");
        return boxStore.boxFor(Preferences.class);
    }

    private Box<PendingNotification> createPendingNotificationBox() {
        BoxStore boxStore = boxStoreProvider.get();
        platformModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxStore, "boxStore");
        return boxStore.boxFor(PendingNotification.class);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the dispatcher were null; the value
     * is cached, so Dispatchers.getDefault() is read once.
     */
    private CoroutineDispatcher createDefaultDispatcher() {
        appModule.getClass();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(coroutineDispatcher);
        return coroutineDispatcher;
    }

    /**
     * Takes the Application object rather than the plain Context, plus the cached database
     * repository. Building it therefore opens the ObjectBox store if it is not open yet.
     */
    private LoginManager createLoginManager() {
        DataBaseRepository dbRepository = dataBaseRepositoryProvider.get();
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextHolder);
        repositoryModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        return new LoginManager(application, dbRepository);
    }

    /**
     * Built from the Application alone, with no other bindings.
     */
    private NotificationController createPreferenceManager() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextHolder);
        repositoryModule.getClass();
        return new NotificationController(application);
    }

    private SharedPreferences provideFirebaseConfigPrefs() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        platformModule.getClass();
        // Mode 0 is the value the check message below names as Context.MODE_PRIVATE. The same file
        // name always yields the same preferences file.
        SharedPreferences prefs = context.getSharedPreferences("firebase_config_shared_pref", 0);
        // Throws if getSharedPreferences returned null, with the Kotlin source expression as the
        // message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
        return prefs;
    }

    /**
     * Uses the application context so the cached ReviewManager does not hold a shorter-lived
     * context.
     */
    private ReviewManager createReviewManager() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        appModule.getClass();
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext() can return null on some Context implementations, so the context
        // passed in is used instead.
        if (applicationContext == null) {
            applicationContext = context;
        }

        return ReviewManagerFactory.create(applicationContext);
    }

    /**
     * TaClient receives only the application context and is cached as id 13.
     */
    private TaClient createTaManager() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        repositoryModule.getClass();
        return new TaClient(context);
    }

    /**
     * The use case is cached (id 14), so the BackendRepository built here at first get() stays
     * with it. It is not the instance that later buildRepository calls return.
     */
    private GetUserPreferenceUC provideSyncManager() {
        DataBaseRepository dbRepo = dataBaseRepositoryProvider.get();
        BackendRepository repository = buildRepository();
        platformModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepo, "dbRepo");
        return new GetUserPreferenceUC(dbRepo, repository);
    }

    private Gson injectGson() {
        GsonBuilder builder = gsonBuilderProvider.get();
        gsonModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "gsonBuilder");
        return builder.create();
    }

    private GsonBuilder createGsonBuilder() {
        gsonModule.getClass();
        GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to JSON keys in snake case, e.g. firstName ↔ "first_name" and
        // transactionId ↔ "transaction_id", in both serialization and parsing.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // serializeNulls stays off (nulls are left out of the JSON).
        // Only fields marked @Expose are serialized; GsonBuilder sets the flag on a copy of its
        // Excluder, so the builder's previous instance is left unchanged.
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder;
    }

    /**
     * checkNotNullFromProvides guards the returned value only; the dispatcher is cached as id 15.
     */
    private MainCoroutineDispatcher createMainDispatcher() {
        appModule.getClass();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        return mainDispatcher;
    }

    /**
     * Each call creates a new ServiceSubcomponent bound to this component, so services reach the
     * same cached singletons.
     */
    @Override
    public final ServiceSubcomponent serviceComponentBuilder() {
        return new ServiceSubcomponent(self);
    }

    /**
     * An empty set: no module contributes a value to this multibinding.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Each call returns a new ActivitySubcomponent over this component; the singletons above are
     * shared among them.
     */
    @Override
    public final ActivitySubcomponent retainedComponentBuilder() {
        return new ActivitySubcomponent(self);
    }
}
