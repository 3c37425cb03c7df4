/*
 * Gson adapters for the SEA protocol data. Each nested serializer only fixes a data class on the
 * shared generic adapter. That adapter hands both directions to one plain Gson, which maps the
 * object's fields to and from a JSON tree. Registering an adapter on a Gson builder therefore
 * gives field-by-field JSON for that class, with the field names as keys.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEAChallengeKeyData;
import com.alremex.bfi.sea.protocol.common.SEAFingerprintAuthData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * JSON (de)serializers of the SEA data the crypto engine trusts and untrusts.
 */
public class Serializer {

    /** Field by field mapping of the data (no adapter registered, so no recursion). */
    private static final Gson PLAIN = new Gson();

    /**
     * Holds the whole mapping. The type parameter only tells Gson which class an adapter is
     * registered for, and the bodies never depend on it.
     */
    private abstract static class DataSerializer<T> implements JsonSerializer<T>, JsonDeserializer<T> {

        @Override
        public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
            // The context is not used: calling it would come back into this adapter when it is
            // registered for typeOfSrc. PLAIN has no adapters and maps the fields directly.
            return PLAIN.toJsonTree(src, typeOfSrc);
        }

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Parses with typeOfT, the type Gson asks for, rather than T. For these data classes,
            // fields missing from the JSON keep their default values, null for the strings.
            return PLAIN.fromJson(json, typeOfT);
        }
    }

    /** SEASessionKeyData. */
    public static class SessionKeySerializer extends DataSerializer<SEASessionKeyData> {
    }

    /** SEAUserData. */
    public static class UserDataSerializer extends DataSerializer<SEAUserData> {
    }

    /** SEAPinData. */
    public static class PinDataSerializer extends DataSerializer<SEAPinData> {
    }

    /** SEAChallengeKeyData (the user keys sent by the server). */
    public static class UserKeysDataSerializer extends DataSerializer<SEAChallengeKeyData> {
    }

    /** SEAAuthData. */
    public static class AuthDataSerializer extends DataSerializer<SEAAuthData> {
    }

    /** SEAAuthContext. */
    public static class AuthContextSerializer extends DataSerializer<SEAAuthContext> {
    }

    /** SEAFingerprintAuthData. */
    public static class FingerprintAuthDataSerializer extends DataSerializer<SEAFingerprintAuthData> {
    }
}
