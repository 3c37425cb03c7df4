package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import yd.c_2;

public class UserDataActionResponseObject extends CommonServerResponse {

    @c_2(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;


    public UserDataActionResponseObject() { }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    /**
     * Stores the given list reference without copying it. Changing that list afterwards changes
     * what the getter returns.
     */
    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }
}
