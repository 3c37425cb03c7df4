package channel;

import errors.EncodingException;

/**
 * Interface for converting objects into byte[]
 */
public interface ByteSerializable {
    /**
     * Converts the object into byte[]
     *
     * @return Returns the object as byte[]
     */
    byte[] toBytes() throws EncodingException;
}
