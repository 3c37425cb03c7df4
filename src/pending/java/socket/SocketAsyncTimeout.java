/*
 * Closes the wrapped socket when its async timeout fires and supplies the SocketTimeoutException
 * reported for that timeout; a failed close is logged as a warning.
 */
package socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import runtime.NullChecks;

public final class SocketAsyncTimeout extends AsyncTimeoutBase {
  public final Socket socket;

  @Override
  public final void timedOut() {
    try {
      this.socket.close();
    } catch (AssertionError e) {
      // Only assertion errors recognised as socket failures are logged; any other one propagates
      if (SocketErrors.isSocketFailure(e)) {
        SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        return;
      }

      throw e;
    } catch (Exception e) {
      // Every other exception from close is only logged, so timedOut returns normally afterwards.
      SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
    }

  }

  @Override
  public final IOException newTimeoutException(IOException cause) {
    SocketTimeoutException t = new SocketTimeoutException("timeout");
    // The cause is attached only when one is given, so a null cause leaves the timeout exception
    // without one.
    if (cause != null) {
      t.initCause(cause);
    }

    return t;
  }

  public SocketAsyncTimeout(Socket socket) {
    super();
    NullChecks.checkNotNullParameter(socket, "socket");
    this.socket = socket;
  }
}
