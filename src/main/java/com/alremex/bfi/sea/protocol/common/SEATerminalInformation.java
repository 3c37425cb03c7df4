package com.alremex.bfi.sea.protocol.common;

import java.util.List;

/**
 * Terminal information sent to the server (filled by Business.getTerminalInformationV1).
 */
public class SEATerminalInformation {

    private String appIdent;
    private String appName;
    /** The triggered detectors (Business.getTRCLevel1Report), sent in the WITH_TRC mode only. */
    private List<String> trcReport;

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

    public void setTrcReport(List<String> trcReport) {
        this.trcReport = trcReport;
    }
}
