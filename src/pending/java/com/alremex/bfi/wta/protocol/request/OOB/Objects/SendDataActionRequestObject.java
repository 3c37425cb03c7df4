package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import yd.c_2;

/**
 * The caller chooses T. parameters is stored and returned as T with no check, so it may be null.
 * actionType is a free string.
 */
public class SendDataActionRequestObject<T> {
    @c_2("actionType")
    private String actionType;
    @c_2("parameters")
    private T parameters;
    @c_2("seaTerminalInformation")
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
