/*
 * Binder connection that keeps the isolated service's interface in slot 0 of a shared array while
 * the service is connected, and clears that slot when it disconnects.
 */
package session;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.talnora.fpl.ita.secu.bw.client.IsolatedServiceApi;

/**
 * Connection to the isolated service bound by BlackWhiteAPI.bindIsolatedService: keeps the service's
 * interface in dependencies[0] while it is connected.
 */
public final class SessionDependencies implements ServiceConnection {

    private static final String DESCRIPTOR = "com.talnora.fpl.ita.secu.bw.client.IIsolatedService";

    /**
     * The array must be assigned, with at least one slot, before the service connects. Both
     * callbacks write index 0.
     */
    public IsolatedServiceApi[] dependencies;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // queryLocalInterface returns the object itself when the service is in this process.
        // Otherwise the proxy wraps the binder for cross-process calls.
        IInterface local = service.queryLocalInterface(DESCRIPTOR);
        dependencies[0] = local instanceof IsolatedServiceApi ? (IsolatedServiceApi) local
                : new IsolatedServiceApi.IsolatedServiceStub.IsolatedServiceProxy(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnect the slot is null, so readers must check it.
        dependencies[0] = null;
    }
}
