/*
 * Gson maps a reply carrying one profileName string onto this class, beside the inherited return
 * code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class GetProfileNameActionResponseObject extends CommonServerResponse {

    @SerializedName(value = "profileName")
    private String profileName;


    public GetProfileNameActionResponseObject() { }

    /**
     * Despite the accessor names, this getter and its setter read and write the profileName key.
     */
    public String getSseName() {
        return profileName;
    }

    public void setSseName(String profileName) {
        this.profileName = profileName;
    }
}
