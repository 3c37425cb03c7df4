/*
 * Gson maps a user-data reply onto this class. It adds only the seaUserDataReturnList list to the
 * inherited return code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserDataActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;


    public UserDataActionResponseObject() { }

    /**
     * Returns the same list object that Gson or the setter stored, so changes by the caller affect
     * this response. It is null when the key was missing.
     */
    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }
}
