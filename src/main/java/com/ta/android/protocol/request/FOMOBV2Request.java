/*
 * Base request that carries one TerminalInformation, serialized by Gson under
 * terminal_information, which the request classes extend with their own fields.
 */
package com.ta.android.protocol.request;

import com.ta.android.protocol.common.TerminalInformation;

import com.google.gson.annotations.SerializedName;

public class FOMOBV2Request {
    @SerializedName("terminal_information")
    private TerminalInformation terminalInformation;

    public TerminalInformation getTerminalInformation() {
        return terminalInformation;
    }

    public void setTerminalInformation(TerminalInformation terminalInformation) {
        this.terminalInformation = terminalInformation;
    }
}
