/*
 * Turns a suite-keyed parameter map into a map keyed by each suite's numeric id, holding each
 * entry's serialised bytes.
 */
package channel;

import errors.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannelSuite;

import java.util.HashMap;
import java.util.Map;

/**
 * The class contains the representation of the parameters map for the secure fast channel
 */

public final class ParameterMap {
    public final Map<SecureChannelSuite, ByteSerializable> parameters;

    /**
     * Keeps the given map itself rather than a copy.
     */
    public ParameterMap(HashMap<SecureChannelSuite, ByteSerializable> suitesMap) {
        parameters = suitesMap;
    }

    public HashMap<Integer, byte[]> toBytesById() throws EncodingException {
        HashMap<Integer, byte[]> idsParams = new HashMap<>();
        for (HashMap.Entry<SecureChannelSuite, ByteSerializable> suiteParams : parameters.entrySet()) {
            // A null suite key gives a null id, and a null value gives null bytes, so both pass
            // through instead of failing.
            Integer id = null;
            if (suiteParams.getKey() != null) {
                id = suiteParams.getKey().getId();
            }
            byte[] bytes = null;
            if (suiteParams.getValue() != null) {
                bytes = suiteParams.getValue().toBytes();
            }
            // If two suites share an id, the one iterated later overwrites the earlier one.
            idsParams.put(id, bytes);
        }
        return idsParams;
    }

}
