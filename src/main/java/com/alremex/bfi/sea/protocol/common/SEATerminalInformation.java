package com.alremex.bfi.sea.protocol.common;

/**
 * Terminal information sent to the server (filled by Business.getTerminalInformationV1).
 */
public class SEATerminalInformation {

    private String appIdent;
    private String appName;

    public String getAppIdent() {
        return appIdent;
    }

    public void setAppIdent(String appIdent) {
        this.appIdent = appIdent;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
