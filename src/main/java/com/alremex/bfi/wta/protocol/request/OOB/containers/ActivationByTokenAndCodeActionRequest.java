/*
 * Top-level JSON body of TaApi.ActivationByTokenAndCodeAction. Gson nests the token-and-OTP object
 * under one member, so the server receives {"requestObject": {"wtaToken": ..., "otp": ...}}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.ActivationByTokenAndCodeRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the ActivationByTokenAndCodeRequestObject under "requestObject".
 */
public class ActivationByTokenAndCodeActionRequest {
  @SerializedName("requestObject")
  private ActivationByTokenAndCodeRequestObject requestObject;

  /*Methods*/
  public ActivationByTokenAndCodeRequestObject getRequestObject() {
    return this.requestObject;
  }

  public void setRequestObject(ActivationByTokenAndCodeRequestObject requestObject) {
    this.requestObject = requestObject;
  }
}
