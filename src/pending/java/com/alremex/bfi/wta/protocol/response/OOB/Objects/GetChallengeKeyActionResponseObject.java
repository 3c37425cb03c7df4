package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import yd.c_2;

public class GetChallengeKeyActionResponseObject extends CommonServerResponse {

    @c_2(value = "seaAuthContext")
    private SEAAuthContext seaAuthContext;

    /**
     * seaAuthContext and seaTrustedAuthContext are separate fields of different types. Setting one
     * never fills the other.
     */
    @c_2(value = "seaTrustedAuthContext")
    private SEATrustedData seaTrustedAuthContext;

    /**
     * This field has the same SEATrustedData type as seaTrustedAuthContext, so the compiler cannot
     * catch the two setters being swapped.
     */
    @c_2(value = "seaTrustedChallengeKey")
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
