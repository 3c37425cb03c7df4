/*
 * Gathers, into one abstract type without members, Hilt's fragment component, its fragment entry
 * point for default view model factories, and a long list of app interfaces from the fragments,
 * components, PIN, password, enrollment, endowment and payment packages. A concrete subclass must
 * implement every method those interfaces declare; the abstract class compiles regardless, so a
 * missing method shows up only in that subclass.
 */
package app.di;

public abstract class RepositoryComponentBase implements app.fragments.FragmentInjector, app.fragments.FragmentEntryPoint, app.fragments.Refreshable, app.fragments.FragmentMembersInjector, app.talviria.FragmentInjector, app.changepin.PinFlowCallback, app.components.OnLoginStateListener, app.components.OnDismissListener, app.components.FragmentInjector, app.components.Clearable, app.components.OnSessionEventListener, app.components.OnRetryListener, app.components.OnSecretsFormAction, app.screens.ScreenMembersInjector, endowment.EndowmentActionListener, endowment.EndowmentExitListener, enrollment.otp.OtpActionListener, enrollment.otp.FinishEnrollmentListener, enrollment.otp.NavigationListener, app.password.PasswordFlowCallback, app.password.PasswordLoadingCallback, app.password.PasswordEmailCallback, app.password.PasswordResetCallback, app.password.PasswordModifyCallback, app.password.PasswordFragmentInjector, app.payment.finish.Callback, app.payment.finish.Listener, app.actions.ActionInjector, payment.prepayment.Action, app.common.CommonFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
