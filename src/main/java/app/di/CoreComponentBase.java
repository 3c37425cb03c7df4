/*
 * Gathers, into one abstract type with no members, the app interfaces for its activities, most of
 * them named as activity injectors, together with Hilt's activity component, its activity entry
 * point for default view model factories and the builder entry point for fragment components.
 * Whatever concrete class extends it must implement every method those interfaces declare.
 */
package app.di;

import app.callbacks.ActionCallback;
import app.callbacks.DebugActivityInjector;
import app.callbacks.Callback;
import app.callbacks.ConnectedActivityInjector;
import app.callbacks.SecretsFormActivityInjector;
import app.callbacks.DeepLinkHandler;
import app.callbacks.ChangePinCodeActivityInjector;
import app.callbacks.EndowmentActivityInjector;
import app.callbacks.EnrollmentActivityInjector;
import app.callbacks.LoginActivityInjector;
import app.callbacks.NotificationRedirectionInjector;
import app.callbacks.PaymentActivityInjector;
import app.callbacks.QRCodeActivityInjector;
import app.callbacks.GenerateQRCodeActivityInjector;
import app.callbacks.FcConnectionActivityInjector;
import app.callbacks.PasswordActivityGeneratedInjector;
import app.callbacks.OperationHistoryActivityInjector;
import app.callbacks.VersionControlActivityInjector;
import app.callbacks.ReportActivityInjector;
import app.callbacks.PasswordModifyActivityInjector;
import app.callbacks.ForgottenLoginActivityInjector;

/**
 * Being abstract, it compiles even when an interface method goes unimplemented; the error shows
 * only in the concrete subclass, so adding an interface here means adding its method there.
 */
public abstract class CoreComponentBase implements ReportActivityInjector, ChangePinCodeActivityInjector, DebugActivityInjector, ConnectedActivityInjector, ActionCallback, DeepLinkHandler, EndowmentActivityInjector, app.callbacks.ConfirmPinCodeComponent, EnrollmentActivityInjector, FcConnectionActivityInjector, ForgottenLoginActivityInjector, GenerateQRCodeActivityInjector, Callback, LoginActivityInjector, NotificationRedirectionInjector, OperationHistoryActivityInjector, PasswordActivityGeneratedInjector, PasswordModifyActivityInjector, PaymentActivityInjector, QRCodeActivityInjector, SecretsFormActivityInjector, VersionControlActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
