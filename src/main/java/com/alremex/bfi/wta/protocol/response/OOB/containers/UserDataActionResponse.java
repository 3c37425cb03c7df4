/*
 * Gson fills this wrapper from the user-data answer by reading its "response" member. The getter
 * gives null when that member is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.UserDataActionResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the UserDataActionResponseObject under "response".
 */
public class UserDataActionResponse {
  /**
   * The annotation sets the key, so renaming the field does not change parsing.
   */
  @SerializedName("response")
  private UserDataActionResponseObject response;

  /*Methods*/
  public UserDataActionResponseObject getResponse() {
    return this.response;
  }

  public void setResponse(UserDataActionResponseObject response) {
    this.response = response;
  }
}
