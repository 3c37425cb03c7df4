/*
 * Hook that Hilt_LoginFragment calls once, on first attach, to run injection.
 */
package app.fragments;

public interface FragmentInjector {
    void inject();
}
