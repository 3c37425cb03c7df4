/*
 * Gson maps a test-authentication reply onto this class. Its one addition to the inherited return
 * code and label is a list of SEAClearData entries.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TestAuthenticationResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaClearDataList")
    private List<SEAClearData> seaClearDataList;


    public TestAuthenticationResponseObject() { }

    /**
     * Returns the stored list reference, or null when the key is absent.
     */
    public List<SEAClearData> getSeaClearDataList() {
        return seaClearDataList;
    }

    public void setSeaClearDataList(List<SEAClearData> seaClearDataList) {
        this.seaClearDataList = seaClearDataList;
    }
}
