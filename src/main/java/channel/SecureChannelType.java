package channel;

/**
 * Enumeration of the secure channel types
 */
public enum SecureChannelType {
    /**
     * Secure channel type for the fast channel with parameters
     */
    SECURE_CHANNEL_FAST_PARAMETERS
}
