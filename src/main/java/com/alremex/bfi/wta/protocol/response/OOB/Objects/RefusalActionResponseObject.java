/*
 * Gson maps a refusal reply onto this class: one SEAProofMobile beside the inherited return code
 * and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAProofMobile;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class RefusalActionResponseObject extends CommonServerResponse {

    /**
     * The JSON key here is seaProof, not the seaProofMobile key used by the authentication reply,
     * even though the type is the same.
     */
    @SerializedName(value = "seaProof")
    private SEAProofMobile seaProof;


    public RefusalActionResponseObject() { }

    public SEAProofMobile getSeaProof() {
        return seaProof;
    }

    public void setSeaProof(SEAProofMobile seaProof) {
        this.seaProof = seaProof;
    }
}
