/*
 * Contract for anything that can reload its content when refresh is called.
 */
package app.fragments;

public interface Refreshable {

    void refresh();

}
