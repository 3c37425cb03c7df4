package com.alremex.bfi.wta.protocol.response;

import yd.c_2;

/**
 * Base for all the response types here except VerifyMultiProfilesSendDataResponseObject.
 * Subclasses inherit returnCode and returnLabel, and both are null until set.
 */
public class CommonServerResponse {

    @c_2(value = "returnCode")
    private String returnCode;

    @c_2(value = "returnLabel")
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
