/*
 * Gson populates this holder from the answer to the init-authentication request, binding only its
 * "response" member. If that member is missing, the getter returns null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitAuthenticationActionResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the InitAuthenticationActionResponseObject under "response".
 */
public class InitAuthenticationActionResponse {
  /**
   * The annotation ties this field to the "response" key, whatever the field is called.
   */
  @SerializedName("response")
  private InitAuthenticationActionResponseObject response;

  /*Methods*/
  public InitAuthenticationActionResponseObject getResponse() {
    return this.response;
  }

  public void setResponse(InitAuthenticationActionResponseObject response) {
    this.response = response;
  }
}
