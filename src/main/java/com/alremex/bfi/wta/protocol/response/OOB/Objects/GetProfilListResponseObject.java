/*
 * Gson maps a profile-list reply onto this class: a list of SEAProfil entries plus the nbTrs and
 * sse strings, next to the inherited return code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAProfil;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetProfilListResponseObject extends CommonServerResponse {

    /**
     * Held as a String exactly as the JSON gives it, with no parsing here.
     */
    @SerializedName(value = "nbTrs")
    private String nbTrs;

    @SerializedName(value = "seaProfilList")
    private List<SEAProfil> seaProfilList;

    @SerializedName(value = "sse")
    private String sse;


    public GetProfilListResponseObject() { }

    public String getNbTrs() { return nbTrs; }

    public List<SEAProfil> getSeaProfilList() { return seaProfilList; }

    public String getSse() { return sse; }

    public void setNbTrs(String nbTrs) { this.nbTrs = nbTrs; }

    public void setSeaProfilList(List<SEAProfil> seaProfilList) { this.seaProfilList = seaProfilList; }

    public void setSse(String sse) { this.sse = sse; }
}
