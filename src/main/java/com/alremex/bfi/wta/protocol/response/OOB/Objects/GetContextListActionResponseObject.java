/*
 * Gson maps a context-list reply onto this class. It adds a list of authentication factor strings,
 * a list of SEAContext entries, an encrypted script string and a seed string to the inherited
 * return code and label. No constructor is declared, so Java supplies the implicit no-argument
 * one.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAContext;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetContextListActionResponseObject extends CommonServerResponse {

    /**
     * Elements are kept as the plain strings sent; nothing here checks or parses them.
     */
    @SerializedName(value = "authenticationFactorList")
    private List<String> authenticationFactorList;

    @SerializedName(value = "encryptedScriptTRCLevel2")
    private String encryptedScriptTRCLevel2;

    @SerializedName(value = "seaContextList")
    private List<SEAContext> seaContextList;

    /**
     * Held as a String exactly as received, with no conversion here.
     */
    @SerializedName(value = "seed")
    private String seed;


    public List<String> getAuthenticationFactorList() {
        return authenticationFactorList;
    }

    public String getEncryptedScriptTRCLevel2() {
        return encryptedScriptTRCLevel2;
    }

    public List<SEAContext> getSeaContextList() {
        return seaContextList;
    }

    public String getSeed() {
        return seed;
    }

    public void setAuthenticationFactorList(List<String> authenticationFactorList) {
        this.authenticationFactorList = authenticationFactorList;
    }

    public void setEncryptedScriptTRCLevel2(String encryptedScriptTRCLevel2) {
        this.encryptedScriptTRCLevel2 = encryptedScriptTRCLevel2;
    }

    public void setSeaContextList(List<SEAContext> seaContextList) {
        this.seaContextList = seaContextList;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
