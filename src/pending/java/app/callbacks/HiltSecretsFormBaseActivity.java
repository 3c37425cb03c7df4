package app.callbacks;

/**
 * Same component-manager pattern as HiltConnectedBaseActivity, with SecretsFormInjectionListener
 * created at construction.
 */
public abstract class HiltSecretsFormBaseActivity extends androidx.appcompat.app.f_2 implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile lets the unlocked null check in b() see a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltSecretsFormBaseActivity() {
        // The listener is created in the constructor, before any subclass code runs.
        E(new SecretsFormInjectionListener(this));
    }

    @Override
    public final Object b() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {

                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);

                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 f() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.a(this, super.f());
    }
}
