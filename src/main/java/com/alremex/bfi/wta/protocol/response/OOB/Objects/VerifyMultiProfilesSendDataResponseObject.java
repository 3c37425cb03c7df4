/*
 * Holds a single seaId string read by Gson. Unlike the other response objects, it does not extend
 * CommonServerResponse, so it has no return code or label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.google.gson.annotations.SerializedName;

public class VerifyMultiProfilesSendDataResponseObject {

    @SerializedName(value = "seaId")
    private String seaId;


    public VerifyMultiProfilesSendDataResponseObject() { }

    public String getSeaId() {
        return seaId;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }
}
