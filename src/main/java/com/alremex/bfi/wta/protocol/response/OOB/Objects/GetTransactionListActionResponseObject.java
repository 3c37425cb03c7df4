/*
 * Gson maps a transaction-list reply onto this class. Its only addition to the inherited return
 * code and label is the list of SEATransaction entries.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATransaction;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetTransactionListActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "seaTransactionList")
    private List<SEATransaction> seaTransactionList;


    public GetTransactionListActionResponseObject() { }

    /**
     * Returns the stored list itself, or null if the reply lacked seaTransactionList.
     */
    public List<SEATransaction> getSeaTransactionList() {
        return seaTransactionList;
    }

    public void setSeaTransactionList(List<SEATransaction> seaTransactionList) {
        this.seaTransactionList = seaTransactionList;
    }
}
