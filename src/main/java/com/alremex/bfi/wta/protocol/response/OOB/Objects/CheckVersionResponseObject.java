/*
 * Gson maps a version-check reply onto this class. Its only addition to the inherited return code
 * and label is a list of SEAUserDataReturn entries.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;


    public CheckVersionResponseObject() { }

    /**
     * Null, not an empty list, when the reply has no seaUserDataReturnList key.
     */
    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }
}
