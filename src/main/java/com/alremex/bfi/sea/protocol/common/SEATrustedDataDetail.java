package com.alremex.bfi.sea.protocol.common;

/**
 * A trusted data with the name of the user data it carries.
 */
public class SEATrustedDataDetail {

    private String dataName;
    private SEATrustedData seaTrustedData;

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public SEATrustedData getSeaTrustedData() {
        return seaTrustedData;
    }

    public void setSeaTrustedData(SEATrustedData seaTrustedData) {
        this.seaTrustedData = seaTrustedData;
    }
}
