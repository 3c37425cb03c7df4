/*
 * Gson maps the reply that starts a PIN change onto this class: an encrypted script string, a seed
 * string, a SEAAuthContext and a SEATrustedData, each bound to its own JSON key. The keys
 * encryptedScriptTRCLevel2 and seed also appear in the context-list reply, and seaAuthContext and
 * seaTrustedAuthContext in the challenge-key reply, so renaming one here does not rename it there.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class InitChangePinActionResponseObject extends CommonServerResponse {

    /**
     * Held as the encrypted string received; nothing in this class decrypts it.
     */
    @SerializedName(value = "encryptedScriptTRCLevel2")
    private String encryptedScriptTRCLevel2;

    @SerializedName(value = "seaAuthContext")
    private SEAAuthContext seaAuthContext;

    @SerializedName(value = "seaTrustedAuthContext")
    private SEATrustedData seaTrustedAuthContext;

    @SerializedName(value = "seed")
    private String seed;


    public InitChangePinActionResponseObject() { }

    public String getEncryptedScriptTRCLevel2() {
        return encryptedScriptTRCLevel2;
    }

    public SEAAuthContext getSeaAuthContext() {
        return seaAuthContext;
    }

    public SEATrustedData getSeaTrustedAuthContext() {
        return seaTrustedAuthContext;
    }

    public String getSeed() {
        return seed;
    }

    public void setEncryptedScriptTRCLevel2(String encryptedScriptTRCLevel2) {
        this.encryptedScriptTRCLevel2 = encryptedScriptTRCLevel2;
    }

    public void setSeaAuthContext(SEAAuthContext seaAuthContext) {
        this.seaAuthContext = seaAuthContext;
    }

    public void setSeaTrustedAuthContext(SEATrustedData seaTrustedAuthContext) {
        this.seaTrustedAuthContext = seaTrustedAuthContext;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
