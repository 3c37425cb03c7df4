/*
 * Base class for the OOB response objects. Gson fills returnCode and returnLabel from the JSON
 * keys of the same names, and both stay null when the reply leaves them out.
 */
package com.alremex.bfi.wta.protocol.response;

import com.google.gson.annotations.SerializedName;

public class CommonServerResponse {

    @SerializedName(value = "returnCode")
    private String returnCode;

    @SerializedName(value = "returnLabel")
    private String returnLabel;


    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnLabel() {
        return returnLabel;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }
}
