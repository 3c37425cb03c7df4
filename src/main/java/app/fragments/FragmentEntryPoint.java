package app.fragments;

/**
 * Injects OperationHistoryFragment; the fragment component implements it (Hilt_OperationHistoryFragment casts the component to it on attach).
 */
public interface FragmentEntryPoint {
    void injectOperationHistoryFragment();
}
