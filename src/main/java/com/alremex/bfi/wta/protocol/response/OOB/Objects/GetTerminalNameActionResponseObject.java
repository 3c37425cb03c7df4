/*
 * Gson maps a reply carrying one terminalName string onto this class, beside the inherited return
 * code and label. The value stays null when the key is missing.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class GetTerminalNameActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "terminalName")
    private String terminalName;


    public GetTerminalNameActionResponseObject() { }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
