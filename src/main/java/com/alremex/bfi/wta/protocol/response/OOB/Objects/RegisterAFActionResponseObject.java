/*
 * Gson maps the reply to the register action onto this class: a SEAAuthData, a SEATrustedData and
 * a list of SEAUserDataReturn entries on top of the inherited return code and label. Each is read
 * from its own JSON key and left null when missing.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RegisterAFActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaAuthData")
    private SEAAuthData seaAuthData;

    /**
     * Uses the plain seaTrustedData key for the same SEATrustedData type that the challenge-key
     * reply reads from seaTrustedAuthContext and seaTrustedChallengeKey.
     */
    @SerializedName(value = "seaTrustedData")
    private SEATrustedData seaTrustedData;

    @SerializedName(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;


    public RegisterAFActionResponseObject() { }

    public SEAAuthData getSeaAuthData() {
        return seaAuthData;
    }

    public SEATrustedData getSeaTrustedData() {
        return seaTrustedData;
    }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setSeaAuthData(SEAAuthData seaAuthData) {
        this.seaAuthData = seaAuthData;
    }

    public void setSeaTrustedData(SEATrustedData seaTrustedData) {
        this.seaTrustedData = seaTrustedData;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }
}
