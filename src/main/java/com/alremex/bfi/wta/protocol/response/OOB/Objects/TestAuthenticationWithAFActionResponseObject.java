/*
 * Has the same shape as the plain test-authentication reply: a seaClearDataList of SEAClearData
 * entries under the same JSON key, beside the inherited return code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TestAuthenticationWithAFActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaClearDataList")
    private List<SEAClearData> seaClearDataList;

    public TestAuthenticationWithAFActionResponseObject() { }

    public List<SEAClearData> getSeaClearDataList() {
        return seaClearDataList;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setSeaClearDataList(List<SEAClearData> seaClearDataList) {
        this.seaClearDataList = seaClearDataList;
    }
}
