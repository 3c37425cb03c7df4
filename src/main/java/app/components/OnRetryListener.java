/*
 * Single-method callback interface for a retry request, taking no arguments.
 */
package app.components;

public interface OnRetryListener {
  void onRetry();

}
