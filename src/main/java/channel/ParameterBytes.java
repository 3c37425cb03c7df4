package channel;

import blackwhite.wrapper.KeyHandle;
import errors.EncodingException;
import errors.ParameterException;
import keys.SeedKey;
import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannelSuite;
import support.ArgumentChecks;

import java.util.Arrays;
import java.util.List;

/**
 * The class contains the representation of the parameters bytes for the fast secure channel
 */
public final class ParameterBytes implements ByteSerializable {
    public final SeedKey parameters;
    static {
        List<SecureChannelSuite> algorithms = Arrays.asList(SecureChannelSuite.BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256);
        SecureChannelType type = SecureChannelType.SECURE_CHANNEL_FAST_PARAMETERS;
    }
    /**
     * Constructor to create an instance of the class
     *
     * @param parameterKey to use for key derivation
     */
    public ParameterBytes(SeedKey parameterKey) throws ParameterException {
        ArgumentChecks.checkNotNull(parameterKey, "");
        this.parameters = parameterKey;
    }

    @Override
    public byte[] toBytes() throws EncodingException {
        int handle = (int) (((KeyHandle) parameters).handle);
        byte buffer[] = new byte[4];
        buffer[0] = (byte) (handle >>> 24);
        buffer[1] = (byte) (handle >> 16);
        buffer[2] = (byte) (handle >> 8);
        buffer[3] = (byte) handle;
        return buffer;
    }
}
