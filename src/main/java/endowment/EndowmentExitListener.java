/*
 * Declares onExit, a callback with no arguments and no result, for implementers to supply.
 */
package endowment;

public interface EndowmentExitListener {
    void onExit();
}
