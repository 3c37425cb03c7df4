/*
 * When called with a Boolean, launches the ConnectedViewModel's lockAccount coroutine in the view
 * model's scope.
 */
package app.components;

import app.coroutines.ConnectedLockAccountCoroutineKt;
import androidx.lifecycle.ViewModelKt;

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyAccountRefreshAction extends Lambda implements Function1 {
    public final MyAccountFragment fragment;

    public MyAccountRefreshAction(MyAccountFragment myAccountFragment) {
        super(1);
        this.fragment = myAccountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();

        // The Boolean's value plays no part, but unboxing it above throws on null, so the argument
        // must be non-null. The view model comes from the fragment's lazy delegate.
        ConnectedViewModel value = (ConnectedViewModel) this.fragment.connectedViewModel$delegate.getValue();

        value.getClass();

        // Running in viewModelScope ties the job to the view model's lifetime, not the fragment's.
        // CoroutineStart.DEFAULT schedules it at once.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ConnectedLockAccountCoroutineKt.lockAccount(value, continuation));

        return Unit.INSTANCE;
    }
}
