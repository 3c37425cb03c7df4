/*
 * Gson maps a reply carrying the sseName string onto this class, beside the inherited return code
 * and label. The value is null when the key is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class GetSSENameActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "sseName")
    private String sseName;


    public GetSSENameActionResponseObject() { }

    public String getSseName() {
        return sseName;
    }

    public void setSseName(String sseName) {
        this.sseName = sseName;
    }
}
