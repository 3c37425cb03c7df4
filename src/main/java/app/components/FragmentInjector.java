/*
 * Single-method contract that the generated Hilt component is cast to, so that HiltBaseFragment
 * can inject into itself.
 */
package app.components;

public interface FragmentInjector {
    void inject();
}
