/*
 * A generic reply whose parameters field has type T. Because of type erasure, Gson needs the full
 * generic type, such as a TypeToken, to build T instead of its default map or list objects.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

public class SendDataActionResponseObject<T> extends CommonServerResponse {

    @SerializedName(value = "parameters")
    private T parameters;

    public T getParameters() {
        return parameters;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }

}
