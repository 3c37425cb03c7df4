package callbacks;

import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;

/**
 * Told the state a safe reached when it is created (BlackWhiteAPI.createSafe) or asked for it
 * (SafeAPI.notifyState).
 */
public interface StateListener {

    void onBlocked(AuthenticateDependencies safe);

    void onExpired(AuthenticateDependencies safe);

    void onNotReady(AuthenticateDependencies safe);

    void onReady(AuthenticateDependencies safe);

    void onUnexpectedError(AuthenticateDependencies safe, SafeException e);
}
