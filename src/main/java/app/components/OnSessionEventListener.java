/*
 * Single-method callback interface for a session event, taking no arguments.
 */
package app.components;

public interface OnSessionEventListener {

  void onSessionEvent();

}
