package session;

/**
 * Stand-in for the secure-session part of the SDK's native library (not part of this build): it has
 * no session to set up. flowSeed/flowState are the sequence counters its callers keep.
 */
public final class SessionManager {

    public static int flowSeed;

    public static int flowState = 1;

    private SessionManager() {
    }

    public static void initialize() {
    }
}
