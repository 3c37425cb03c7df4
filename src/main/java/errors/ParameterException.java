package errors;

/** Checked failure of building the secure channel's parameter map (thrown by channel.ChannelBuilder.build and channel.ParameterBytes). */
public class ParameterException extends Exception {

    public ParameterException(String message) {
        super(message);
    }
}
