/*
 * Top-level body of TaApi.deleteAFAction, nesting the delete object under a single member. Gson
 * writes {"deleteAuthenticationFactorRequestObject": {"seaId": ..., "seaTerminalInformation": ...,
 * "reason": ..., "requester": ...}}. If the inner object is never set, a default Gson sends {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.DeleteAuthenticationFactorRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the DeleteAuthenticationFactorRequestObject under "deleteAuthenticationFactorRequestObject".
 */
public class DeleteAuthenticationFactorRequest {
  @SerializedName("deleteAuthenticationFactorRequestObject")
  private DeleteAuthenticationFactorRequestObject deleteAuthenticationFactorRequestObject;

  /*Methods*/
  public DeleteAuthenticationFactorRequestObject getDeleteAuthenticationFactorRequestObject() {
    return this.deleteAuthenticationFactorRequestObject;
  }

  public void setDeleteAuthenticationFactorRequestObject(DeleteAuthenticationFactorRequestObject deleteAuthenticationFactorRequestObject) {
    this.deleteAuthenticationFactorRequestObject = deleteAuthenticationFactorRequestObject;
  }
}
