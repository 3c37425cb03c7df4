package keys;

/**
 * A key of the SDK held by the native layer (a safe's key, or the key a secure channel derives from):
 * callers hold it and hand it back; blackwhite.wrapper.KeyHandle is the reference the native layer gives.
 */
public interface SeedKey {
}
