package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATransaction;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import yd.c_2;

public class GetTransactionListActionResponseObject extends CommonServerResponse {

    @c_2(value = "seaTransactionList")
    private List<SEATransaction> seaTransactionList;


    public GetTransactionListActionResponseObject() { }

    public List<SEATransaction> getSeaTransactionList() {
        return seaTransactionList;
    }

    /**
     * Keeps the given list reference. An empty list and null are both stored as passed, so callers
     * must tell them apart.
     */
    public void setSeaTransactionList(List<SEATransaction> seaTransactionList) {
        this.seaTransactionList = seaTransactionList;
    }
}
