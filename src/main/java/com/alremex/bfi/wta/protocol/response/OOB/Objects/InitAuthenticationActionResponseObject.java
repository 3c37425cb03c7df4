/*
 * Gson maps the reply that starts an authentication onto this class: a transactionId string and a
 * list of SEAUserDataReturn entries, besides the inherited return code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InitAuthenticationActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;

    /**
     * Kept as the string the server sent. This class neither generates nor checks it, and it is
     * null when the key is missing.
     */
    @SerializedName(value = "transactionId")
    private String transactionId;


    public InitAuthenticationActionResponseObject() { }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
