package app.payee.backend;

import app.api.ApiClient;

public final class RepositoryDeps {
    public final ApiClient primary;
    public final ApiClient secondary;
    public final kotlinx.coroutines.CoroutineDispatcher scope;

    /**
     * Stores both clients and the scope exactly as given, with no null checks.
     */
    public RepositoryDeps(ApiClient primary, ApiClient secondary, kotlinx.coroutines.CoroutineDispatcher scope) {
        this.primary = primary;
        this.secondary = secondary;
        this.scope = scope;
    }
}
