/*
 * Request that adds, on top of the inherited terminal information, a map from credential type to
 * credential and the id of the SeaToken it concerns. Gson writes these under the keys credentials
 * and seatoken_id.
 */
package com.ta.android.protocol.request;

import com.ta.android.protocol.enums.CredentialType;
import com.ta.android.protocol.request.object.Credential;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class SeaTokenCredentialRequest extends FOMOBV2Request {

    /* Properties */
    @SerializedName("credentials")
    private Map<CredentialType, Credential> credentials;
    @SerializedName("seatoken_id")
    private Integer seaTokenId;

    /* Getters */
    public Map<CredentialType, Credential> getCredentials() {
        return credentials;
    }

    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    /* Setters */
    public void setCredentials(Map<CredentialType, Credential> credentials) {
        this.credentials = credentials;
    }

    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }
}
