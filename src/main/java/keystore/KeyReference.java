package keystore;

/**
 * Reference to a key held by the native layer, by its identifier (blackwhite.wrapper.CipherSession).
 */
public interface KeyReference {

    long getId();
}
