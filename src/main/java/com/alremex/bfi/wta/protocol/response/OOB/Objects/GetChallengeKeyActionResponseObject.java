/*
 * Gson maps a challenge-key reply onto this class: one SEAAuthContext and two SEATrustedData
 * values on top of the inherited return code and label. Each field reads its own JSON key and
 * stays null when that key is missing.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class GetChallengeKeyActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaAuthContext")
    private SEAAuthContext seaAuthContext;

    /**
     * This field and seaTrustedChallengeKey share the SEATrustedData type, so only their JSON keys
     * tell them apart. Swapping the two annotations would silently swap the values.
     */
    @SerializedName(value = "seaTrustedAuthContext")
    private SEATrustedData seaTrustedAuthContext;

    @SerializedName(value = "seaTrustedChallengeKey")
    private SEATrustedData seaTrustedChallengeKey;


    public GetChallengeKeyActionResponseObject() { }

    public SEAAuthContext getSeaAuthContext() {
        return seaAuthContext;
    }

    public SEATrustedData getSeaTrustedAuthContext() {
        return seaTrustedAuthContext;
    }

    public SEATrustedData getSeaTrustedChallengeKey() {
        return seaTrustedChallengeKey;
    }

    public void setSeaAuthContext(SEAAuthContext seaAuthContext) {
        this.seaAuthContext = seaAuthContext;
    }

    public void setSeaTrustedAuthContext(SEATrustedData seaTrustedAuthContext) {
        this.seaTrustedAuthContext = seaTrustedAuthContext;
    }

    public void setSeaTrustedChallengeKey(SEATrustedData seaTrustedChallengeKey) {
        this.seaTrustedChallengeKey = seaTrustedChallengeKey;
    }
}
