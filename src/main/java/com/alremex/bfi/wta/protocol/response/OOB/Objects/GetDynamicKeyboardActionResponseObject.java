/*
 * Gson maps a dynamic-keyboard reply onto this class. It adds one string, positionCVD, to the
 * inherited return code and label, and that string stays null when its key is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class GetDynamicKeyboardActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "positionCVD")
    private String positionCVD;


    public GetDynamicKeyboardActionResponseObject() { }

    public String getPositionCVD() { return positionCVD; }

    public void setPositionCVD(String positionCVD) { this.positionCVD = positionCVD; }

}
