package errors;

/** Checked failure of setting up a secure channel (channel.ChannelBuilder.build). */
public class ChannelSetupException extends ChannelException {

    public ChannelSetupException(String message) {
        super(message);
    }
}
