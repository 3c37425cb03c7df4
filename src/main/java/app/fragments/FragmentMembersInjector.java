package app.fragments;

/**
 * Injects PinCodeFragment; the fragment component implements it (Hilt_PinCodeFragment casts the component to it on attach).
 */
public interface FragmentMembersInjector {
    void injectPinCodeFragment();
}
