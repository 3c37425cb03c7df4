/*
 * Generic JSON body that pairs an actionType string and terminal information with a parameters
 * object of whatever type T the caller chooses.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class SendDataActionRequestObject<T> {
    @SerializedName("actionType")
    private String actionType;
    /**
     * Because of type erasure, Gson can rebuild parameters as T only when given the full generic
     * type, such as through a TypeToken. Parsed with the raw class, parameters comes back as a
     * generic JSON structure such as a map.
     */
    @SerializedName("parameters")
    private T parameters;
    @SerializedName("seaTerminalInformation")
    private SEATerminalInformation seaTerminalInformation;

    /*Methods*/
    public String getActionType() {
        return this.actionType;
    }

    public T getParameters() {
        return this.parameters;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return this.seaTerminalInformation;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }

    public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }
}
