/*
 * Holds two Retrofit instances and a coroutine dispatcher together, all set once at construction.
 */
package app.payee.backend;

import retrofit2.Retrofit;

public final class RepositoryDeps {
    public final Retrofit primary;
    public final Retrofit secondary;
    public final kotlinx.coroutines.CoroutineDispatcher scope;

    public RepositoryDeps(Retrofit primary, Retrofit secondary, kotlinx.coroutines.CoroutineDispatcher scope) {
        this.primary = primary;
        this.secondary = secondary;
        this.scope = scope;
    }
}
