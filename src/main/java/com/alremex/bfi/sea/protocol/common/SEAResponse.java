/*
 * Result bean of a wrapper call. The return code and label describe the outcome. The produced
 * trusted data is held both as one object and as a list of named details, each field null until
 * set.
 */
package com.alremex.bfi.sea.protocol.common;

import java.util.List;

/**
 * Answer of the SDK wrapper: return code/label and the trusted data produced.
 */
public class SEAResponse {

    private String returnCode;
    private String returnLabel;
    private SEATrustedData seatrustedData;
    /**
     * Each entry pairs a data name with its own trusted data. The setter stores the list reference
     * itself and the getter returns it, so changes made through either show here.
     */
    private List<SEATrustedDataDetail> seaTrustedDataDetailList;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnLabel() {
        return returnLabel;
    }

    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }

    public SEATrustedData getSeatrustedData() {
        return seatrustedData;
    }

    public void setSeatrustedData(SEATrustedData seatrustedData) {
        this.seatrustedData = seatrustedData;
    }

    public List<SEATrustedDataDetail> getSeaTrustedDataDetailList() {
        return seaTrustedDataDetailList;
    }

    public void setSeaTrustedDataDetailList(List<SEATrustedDataDetail> seaTrustedDataDetailList) {
        this.seaTrustedDataDetailList = seaTrustedDataDetailList;
    }
}
