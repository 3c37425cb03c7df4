package com.quanofen.mobile.payee.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;

/**
 * Robolectric runner that, as Android does, creates the content providers of the manifest (e.g.
 * Firebase's init provider) before the Application's onCreate. Robolectric 4.18 has the step
 * but leaves it off; this turns it on for the sandbox the test runs in.
 */
public class ProvidersFirstRunner extends RobolectricTestRunner {
    public ProvidersFirstRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        AndroidSandbox sandbox = super.getSandbox(method);
        Object environment = sandbox.getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("this Robolectric cannot create manifest providers at start", e);
        }
        return sandbox;
    }
}
