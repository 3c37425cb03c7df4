/*
 * Single-method callback interface for a login state change, no arguments.
 */
package app.components;

public interface OnLoginStateListener {

  void onLoginStateChanged();
}
