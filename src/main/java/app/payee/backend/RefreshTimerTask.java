/*
 * Timer task that, each time it fires, launches a PeriodicRefreshCoroutine for its owning
 * BackendRepository in GlobalScope. It returns at once, without waiting for that coroutine to
 * finish.
 */
package app.payee.backend;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
    public final BackendRepository owner;

    public RefreshTimerTask(BackendRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PeriodicRefreshCoroutine(this.owner, null));
    }
}
