package errors;

/** Checked failure of turning a channel parameter into bytes (declared by channel.ByteSerializable.toBytes and its users). */
public class EncodingException extends Exception {

    public EncodingException(String message) {
        super(message);
    }
}
