package blackwhite.wrapper;

import android.util.Log;

/**
 * Class that is a abstraction of the {@link Log std Android lib class}
 */

public final class Logger {

  public final String tag;

  /**
   * Constructor of a log
   *
   * @param cl {@link Class} whose canonical name is used as the tag
   */
  public Logger(Class cl) {
    this.tag = cl.getCanonicalName();
  }

  public Logger(String s) {
    this.tag = s;
  }

  /**
   * Log "e" helper with the exception
   *
   * @param msg message to be logged
   * @param exception exception to be logged
   */
  public final void error(final String msg, final Exception exception) {
    Log.e(tag, msg, exception);
  }

  /**
   * Log "i" helper
   *
   * @param msg message to be logged
   */
  public final void info(final String msg) {
    Log.i(tag, msg);
  }

}
