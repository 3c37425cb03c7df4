package app.payee.backend;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
    public final BackendRepository owner;

    public RefreshTimerTask(BackendRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each tick builds a new PeriodicRefreshCoroutine for owner rather than reusing one.
        kotlinx.coroutines.g_2.b(kotlinx.coroutines.z0_2.a, null, null, new PeriodicRefreshCoroutine(this.owner, null), 3);
    }
}
