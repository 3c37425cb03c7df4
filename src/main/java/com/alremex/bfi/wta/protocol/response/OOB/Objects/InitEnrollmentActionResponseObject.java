/*
 * Gson maps the reply that starts an enrollment onto this class: a plain-text script string, the
 * randomId and seaId strings, and a list of SEAUserDataReturn entries, next to the inherited
 * return code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InitEnrollmentActionResponseObject extends CommonServerResponse {

    /**
     * This key matches the authentication reply's plainTextScriptTRCLevel2, while the change-PIN
     * reply uses plainScriptTRCLevel2. Keep each annotation as the server spells it.
     */
    @SerializedName(value = "plainTextScriptTRCLevel2")
    private String plainTextScriptTRCLevel2;

    @SerializedName(value = "randomId")
    private String randomId;

    /**
     * Uses the same seaId key as the multi-profile send-data object, and stays null when the key
     * is absent.
     */
    @SerializedName(value = "seaId")
    private String seaId;

    @SerializedName(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;


    public InitEnrollmentActionResponseObject() { }

    public String getPlainTextScriptTRCLevel2() {
        return plainTextScriptTRCLevel2;
    }

    public String getRandomId() {
        return randomId;
    }

    public String getSeaId() {
        return seaId;
    }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setPlainTextScriptTRCLevel2(String plainTextScriptTRCLevel2) {
        this.plainTextScriptTRCLevel2 = plainTextScriptTRCLevel2;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }
}
