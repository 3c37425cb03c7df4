package app.callbacks;

/**
 * Injection entry point the generated component exposes for OperationHistoryActivity; called once
 * by HistoryInjectionCallback when the activity's context becomes available.
 */
public interface OperationHistoryActivityInjector {
    void injectOperationHistoryActivity();
}
