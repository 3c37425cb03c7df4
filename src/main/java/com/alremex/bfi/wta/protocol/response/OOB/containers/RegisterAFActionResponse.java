/*
 * Gson fills this wrapper from the register-AF answer, taking only the "response" member. The
 * getter returns null when that member is missing.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.RegisterAFActionResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the RegisterAFActionResponseObject under "response".
 */
public class RegisterAFActionResponse {
  /**
   * The annotation fixes the key Gson reads, independent of the field name.
   */
  @SerializedName("response")
  private RegisterAFActionResponseObject response;

  /*Methods*/
  public RegisterAFActionResponseObject getResponse() {
    return this.response;
  }

  public void setResponse(RegisterAFActionResponseObject response) {
    this.response = response;
  }
}
