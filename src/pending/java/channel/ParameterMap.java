package channel;

import errors.EncodingException;
import suites.SuiteIdentifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The class contains the representation of the parameters map for the secure fast channel
 */

public final class ParameterMap {
    public final Map<SuiteIdentifier, ByteSerializable> parameters;

    public ParameterMap(HashMap<SuiteIdentifier, ByteSerializable> suitesMap) {
        parameters = suitesMap;
    }

    public HashMap<Integer, byte[]> toBytesById() throws EncodingException {
        HashMap<Integer, byte[]> idsParams = new HashMap<>();
        for (HashMap.Entry<SuiteIdentifier, ByteSerializable> suiteParams : parameters.entrySet()) {
            Integer id = null;
            if (suiteParams.getKey() != null) {
                id = suiteParams.getKey().getId();
            }
            byte[] bytes = null;
            if (suiteParams.getValue() != null) {
                bytes = suiteParams.getValue().toBytes();
            }
            idsParams.put(id, bytes);
        }
        return idsParams;
    }

}
