package auth;

import com.talnora.fpl.ita.secu.bw.client.SafeAPI;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.panic.IPanicManager;

/**
 * Panic handler a safe hands to the native layer when it opens (SafeAPI's panicCallback, target = the
 * safe). Its body is lost; a panic of the security module leaves the safe BLOCKED, the state SafeAPI
 * gives a blocked security module.
 */
public final class AuthDependencies implements IPanicManager {

    public final int kind;

    public Object target;

    public AuthDependencies(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPanic() {
        if (target instanceof SafeAPI) {
            ((SafeAPI) target).setState(SafeState.BLOCKED);
        }
    }
}
