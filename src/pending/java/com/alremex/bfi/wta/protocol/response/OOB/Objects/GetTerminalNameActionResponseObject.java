package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import yd.c_2;

/**
 * Adds only terminalName to the common return code and label; it is null until set.
 */
public class GetTerminalNameActionResponseObject extends CommonServerResponse {

    @c_2(value = "terminalName")
    private String terminalName;


    public GetTerminalNameActionResponseObject() { }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
