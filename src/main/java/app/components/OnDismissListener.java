/*
 * Single-method callback interface for a dismissal event, taking no arguments.
 */
package app.components;

public interface OnDismissListener {

  void onDismiss();
}
