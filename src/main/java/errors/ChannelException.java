package errors;

/** Checked failure of a secure channel operation (channel.ChannelBuilder.build). */
public class ChannelException extends Exception {

    public ChannelException(String message) {
        super(message);
    }
}
