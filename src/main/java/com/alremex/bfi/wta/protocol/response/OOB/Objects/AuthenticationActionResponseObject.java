/*
 * Gson maps an authentication reply onto this class. Besides the inherited return code and label,
 * it holds the plainTextScriptTRCLevel2 string and a SEAProofMobile object, and each stays null
 * when its key is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAProofMobile;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class AuthenticationActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "plainTextScriptTRCLevel2")
    private String plainTextScriptTRCLevel2;

    @SerializedName(value = "seaProofMobile")
    private SEAProofMobile seaProofMobile;


    public AuthenticationActionResponseObject() { }

    /**
     * The accessor is spelled Plaintext while the field is plainText. Gson binds by the field and
     * its annotation, so renaming accessors never changes the JSON key.
     */
    public String getPlaintextScriptTRCLevel2() {
        return plainTextScriptTRCLevel2;
    }

    public SEAProofMobile getSeaProofMobile() {
        return seaProofMobile;
    }

    public void setPlaintextScriptTRCLevel2(String plainTextScriptTRCLevel2) {
        this.plainTextScriptTRCLevel2 = plainTextScriptTRCLevel2;
    }

    public void setSeaProofMobile(SEAProofMobile seaProofMobile) {
        this.seaProofMobile = seaProofMobile;
    }
}
