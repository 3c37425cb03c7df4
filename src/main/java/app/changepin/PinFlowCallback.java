/*
 * Declares a single no-argument callback, onComplete, that returns nothing.
 */
package app.changepin;

public interface PinFlowCallback {

    void onComplete();
}
