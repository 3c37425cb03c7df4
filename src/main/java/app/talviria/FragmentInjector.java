package app.talviria;

/**
 * HiltBaseFragment casts its generated component to this type and calls inject2 at most once.
 */
public interface FragmentInjector {
    // Injects the attached fragment's dependencies
    void inject2();
}
