/*
 * Gson maps a change-PIN reply onto this class: a script string and a list of SEAUserDataReturn
 * entries, alongside the inherited return code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChangePinActionResponseObject extends CommonServerResponse {

    /**
     * The JSON key is plainScriptTRCLevel2, without Text, even though the accessors say PlainText.
     * Only this annotation decides what Gson reads.
     */
    @SerializedName(value = "plainScriptTRCLevel2")
    private String plainScriptTRCLevel2;

    @SerializedName(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;


    public ChangePinActionResponseObject() { }

    public String getPlainTextScriptTRCLevel2() {
        return plainScriptTRCLevel2;
    }

    /**
     * Returns the stored list itself, or null when the key was missing, so check before iterating.
     */
    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setPlainTextScriptTRCLevel2(String plainScriptTRCLevel2) {
        this.plainScriptTRCLevel2 = plainScriptTRCLevel2;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }
}
