package app.screens;

/**
 * Injects DebugUsersListFragment; the fragment component implements it (Hilt_DebugUsersListFragment casts the component to it on attach).
 */
public interface ScreenMembersInjector {
    void inject();
}
