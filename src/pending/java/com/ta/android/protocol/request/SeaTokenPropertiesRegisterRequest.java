/*
 * Request that registers properties for one SeaToken: its id and a list of SeaTokenProperty
 * entries, written by Gson as seatoken_id and seatoken_property_list beside the inherited terminal
 * information.
 */
package com.ta.android.protocol.request;

import com.ta.android.protocol.request.object.SeaTokenProperty;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SeaTokenPropertiesRegisterRequest extends FOMOBV2Request {
    /* Properties */
    @SerializedName("seatoken_id")
    private Integer seaTokenId;
    @SerializedName("seatoken_property_list")
    private List<SeaTokenProperty> seaTokenPropertyList;

    /* Getters */
    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    public List<SeaTokenProperty> getSeaTokenPropertyList() {
        return seaTokenPropertyList;
    }

    /* Setters */
    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }

    public void setSeaTokenPropertyList(List<SeaTokenProperty> seaTokenPropertyList) {
        this.seaTokenPropertyList = seaTokenPropertyList;
    }
}
