/*
 * Fills activities' injected fields from the application graph: each typed injector method takes
 * the activity and assigns it what the AppComponent's providers return, one get() per field. The
 * component also gives Hilt a view-model factory built over ViewModelFactories' provider map, and
 * a builder of fragment components that point back here for that factory. Nothing is cached: every
 * call to the factory getter builds a new provider map, and every builder produces a new
 * component.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.payee.backend.DataBaseRepository;

import com.quanofen.mobile.payee.views.activities.ANCVReportActivity;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.DeepLinkRedirectionActivity;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.activities.NotificationRedirectionActivity;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import com.quanofen.mobile.payee.views.activities.QRCodeActivity;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The activity component, built by ComponentHolder for one activity. Each activity's injector
 * method fills the fields that activity takes from the graph; the ones without such fields do
 * nothing.
 */
public final class ActivityC extends CoreComponentBase {
    /**
     * The graph that every provider get() in this class goes through; passed on unchanged to both
     * builders.
     */
    public final AppComponent appComponent;

    /**
     * Source of savedStateHandleHolder, read each time a ViewModelFactories is made.
     */
    public final ActivityModule activityModule;

    /**
     * Kept for the component's lifetime; no method here reads it.
     */
    public final Activity activity;

    public ActivityC(AppComponent appComponent, ActivityModule activityModule, Activity activity) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        this.activity = activity;
    }

    @Override
    public final void injectLoginActivity(LoginActivity loginActivity) {
        // One get() per field, in this order; login, payment and connected activities draw on the
        // same login-manager and preference-manager providers.
        loginActivity.connectionHelper = appComponent.loginManagerProvider.get();
        loginActivity.transactionManager = appComponent.preferenceManagerProvider.get();
        loginActivity.sharedPreferences = appComponent.firebaseConfigPrefsProvider.get();
    }

    @Override
    public final void injectPaymentActivity(PaymentActivity paymentActivity) {
        paymentActivity.transactionManager = appComponent.preferenceManagerProvider.get();
        // The payment helper goes in through a setter rather than a field, from the same provider
        // that fills LoginActivity's connectionHelper.
        paymentActivity.setPaymentHelper(appComponent.loginManagerProvider.get());
    }

    @Override
    public final void injectConnectedActivity(ConnectedActivity activity) {
        activity.loginManager = appComponent.loginManagerProvider.get();
        activity.transactionManager = appComponent.preferenceManagerProvider.get();
    }

    @Override
    public final void injectNotificationRedirectionActivity(NotificationRedirectionActivity notificationRedirectionActivity) {
        notificationRedirectionActivity.transactionManager = appComponent.preferenceManagerProvider.get();
    }

    @Override
    public final void injectQRCodeActivity(QRCodeActivity qRCodeActivity) {
        qRCodeActivity.loginManager = appComponent.loginManagerProvider.get();
    }

    @Override
    public final void injectANCVReportActivity(ANCVReportActivity aNCVReportActivity) {
        // The box store and the repository come from two separate provider calls.
        aNCVReportActivity.boxStore = appComponent.boxStoreProvider.get();
        DataBaseRepository repository = appComponent.dataBaseRepositoryProvider.get();
        aNCVReportActivity.repository = repository;
    }

    @Override
    public final void injectEnrollmentActivity(EnrollmentActivity enrollmentActivity) {
        // Only the login manager, as for QRCodeActivity.
        enrollmentActivity.loginManager = appComponent.loginManagerProvider.get();
    }

    @Override
    public final void handleDeepLink(DeepLinkRedirectionActivity activity) {
        // Fills the deep-link activity's transactionManager, just as the notification-redirection
        // injector does.
        activity.transactionManager = appComponent.preferenceManagerProvider.get();
    }

    // The activities below take nothing from the graph.

    @Override
    public final void injectChangePinCodeActivity() {
    }

    @Override
    public final void injectDebugActivity() {
    }

    /**
     * Like the named injectors around them, run, inject and execute take no activity instance, so
     * there is nothing for them to fill.
     */
    @Override
    public final void run() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectFcConnectionActivity() {
    }

    @Override
    public final void injectForgottenLoginActivity() {
    }

    @Override
    public final void injectGenerateQRCodeActivity() {
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void injectOperationHistoryActivity() {
    }

    @Override
    public final void injectPasswordActivity() {
    }

    @Override
    public final void injectPasswordModifyActivity() {
    }

    @Override
    public final void injectSecretsFormActivity() {
    }

    @Override
    public final void injectVersionControlActivity() {
    }

    /**
     * Hilt's view-model factory for this activity: it knows which view models the graph builds
     * and creates them through a new view-model component each time.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The provider map is keyed lazily by class name (no keySet()); Hilt's factory only asks
        // containsKey, so the keys answer from it.
        Map<Class<?>, javax.inject.Provider<ViewModel>> providers = new ViewModelFactories(appComponent, activityModule.savedStateHandleHolder).getHiltViewModelMap();
        // AbstractMap routes get, size, isEmpty and iteration through entrySet, so on this map all
        // of them throw; only the overridden containsKey answers.
        Map<Class<?>, Boolean> keys = new AbstractMap<Class<?>, Boolean>() {
            @Override
            public boolean containsKey(Object key) {
                // Example: for a view model class present in the provider map this answers true;
                // for any other class it answers false.
                return providers.containsKey(key);
            }

            @Override
            public Set<Map.Entry<Class<?>, Boolean>> entrySet() {
                throw new UnsupportedOperationException("view-model keys are looked up by class only");
            }
        };
        // A new ViewModelCBuilder goes with each factory; every view model then gets its own
        // component from build().
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelCBuilder(appComponent, activityModule));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder tied to this component, so fragments of one activity
        // share its graph and its view-model factory.
        return new FragmentCBuilder(appComponent, activityModule, this);
    }

    /** Builder of the view-model component (ViewModelFactories), one per view model created. */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public final AppComponent appComponent;

        public final ActivityModule activityModule;

        /**
         * Set before build(), which only checks that it is present.
         */
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelCBuilder(AppComponent appComponent, ActivityModule activityModule) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
        }

        @Override
        public final ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Dagger's checkNotNull throws NullPointerException on null, so a missing handle fails
            // here instead of in build().
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public final ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public final ViewModelComponent build() {
            // Leaving either value unset makes checkBuilderRequirement throw
            // IllegalStateException; both setters must run before build().
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelFactories(appComponent, activityModule.savedStateHandleHolder);
        }
    }

    /**
     * Builder of the fragment component. The fragments' injector interfaces
     * (RepositoryComponentBase) are not all in the tree yet, so the component it builds holds the
     * graph and the fragment only.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public final AppComponent appComponent;

        public final ActivityModule activityModule;

        /**
         * The activity component the built FragmentC delegates its view-model factory to.
         */
        public final ActivityC activityC;

        public Fragment fragment;

        public FragmentCBuilder(AppComponent appComponent, ActivityModule activityModule, ActivityC activityC) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            this.activityC = activityC;
        }

        @Override
        public final FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment is refused here with NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public final FragmentComponent build() {
            // Calling build() before fragment(...) throws IllegalStateException.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Each build gives a new FragmentC over the same graph and activity component.
            return new FragmentC(appComponent, activityC, fragment);
        }
    }

    /** The fragment component. */
    public static final class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
            app.password.PasswordModifyCallback, app.password.PasswordResetCallback, app.password.PasswordEmailCallback,
            app.password.PasswordFlowCallback, app.password.PasswordFragmentInjector, app.password.PasswordLoadingCallback,
            app.screens.ScreenMembersInjector, app.common.CommonFragmentInjector, app.components.FragmentInjector,
            app.actions.ActionInjector, app.changepin.PinFlowCallback, app.components.Clearable, app.components.OnDismissListener, app.components.OnSecretsFormAction,
            app.components.OnSessionEventListener, app.fragments.FragmentMembersInjector, app.payment.finish.Callback,
            app.payment.finish.Listener, endowment.EndowmentActionListener, endowment.EndowmentExitListener,
            enrollment.otp.FinishEnrollmentListener, enrollment.otp.NavigationListener, enrollment.otp.OtpActionListener,
            payment.prepayment.Action, injection.DebugListParamsFragmentComponent, qrcode.ReadQrCodeComponent {
        public final AppComponent appComponent;

        public final ActivityC activityC;

        /**
         * The fragment this component was built for; no method here reads it.
         */
        public final Fragment fragment;

        public FragmentC(AppComponent appComponent, ActivityC activityC, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates, so a fragment's view models come from the same provider map as its
            // activity's, rebuilt on every call.
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public final void inject(com.quanofen.mobile.payee.views.fragments.debug.DebugListParamsFragment fragment) {
            // Fills the debug parameters fragment's three fields, one provider get() each, in this
            // order.
            fragment.reviewManager = appComponent.reviewManagerProvider.get();
            fragment.sharedPreferences = appComponent.firebaseConfigPrefsProvider.get();
            fragment.secureSharedPreferences = appComponent.dbHelperProvider.get();
        }

        // The fragments below take nothing from the graph.

        @Override
        public final void onModificationDone() {
        }

        @Override
        public final void onPasswordReset() {
        }

        @Override
        public final void onEmailValidated() {
        }

        @Override
        public final void onPasswordSaved() {
        }

        @Override
        public final void onOtpVerified() {
        }

        @Override
        public final void onOtpRequested() {
        }

        @Override
        public final void inject() {
        }

        @Override
        public final void injectInitPrePaymentFragment() {
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void clear() {
        }

        @Override
        public final void onDismiss() {
        }

        /**
         * Receives a SecretsFormFragment but assigns nothing to it.
         */
        @Override
        public final void onSecretsFormAction(com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment view) {
        }

        @Override
        public final void onSessionEvent() {
        }

        @Override
        public final void injectPinCodeFragment() {
        }

        @Override
        public final void run() {
        }

        @Override
        public final void onDismissed() {
        }

        @Override
        public final void onAction() {
        }

        @Override
        public final void onExit() {
        }

        @Override
        public final void onFinish() {
        }

        @Override
        public final void onNavigate() {
        }

        /**
         * Like the other callbacks listed after the debug injector, this does nothing when called.
         */
        @Override
        public final void execute() {
        }
    }
}
