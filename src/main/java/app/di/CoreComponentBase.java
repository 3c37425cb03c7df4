package app.di;

import app.callbacks.ActionCallback;
import app.callbacks.InviteActivityInjector;
import app.callbacks.Callback;
import app.callbacks.ConnectedActivityInjector;
import app.callbacks.Confirmable;
import app.callbacks.DeepLinkHandler;
import app.callbacks.ChangePinCodeActivityInjector;
import app.callbacks.EndowmentActivityInjector;
import app.callbacks.EnrollmentActivityInjector;
import app.callbacks.LoginActivityInjector;
import app.callbacks.NotificationRedirectionInjector;
import app.callbacks.PaymentActivityInjector;
import app.callbacks.QRCodeActivityInjector;
import app.callbacks.ReadyListener;
import app.callbacks.RefreshListener;
import app.callbacks.Refreshable;
import app.callbacks.OperationHistoryActivityInjector;
import app.callbacks.Reloadable;
import app.callbacks.ReportActivityInjector;
import app.callbacks.Resettable;
import app.callbacks.SetupListener;

/**
 * Declares no members of its own. It only gathers injector and callback interfaces, so a concrete
 * subclass must implement every one of them. Adding an interface here adds its methods to that
 * subclass's obligations.
 */
public abstract class CoreComponentBase implements ReportActivityInjector, ChangePinCodeActivityInjector, InviteActivityInjector, ConnectedActivityInjector, ActionCallback, DeepLinkHandler, EndowmentActivityInjector, app.callbacks.ConfirmPinCodeComponent, EnrollmentActivityInjector, RefreshListener, SetupListener, ReadyListener, Callback, LoginActivityInjector, NotificationRedirectionInjector, OperationHistoryActivityInjector, Refreshable, Resettable, PaymentActivityInjector, QRCodeActivityInjector, Confirmable, Reloadable, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
