package channel;

/**
 * Cipher engine of a secure channel that the network interceptors wrap requests and responses with
 * (blackwhite.wrapper.CipherSession).
 */
public interface CipherInterceptor {
}
