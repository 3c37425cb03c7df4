/*
 * Gson populates this wrapper from the server's answer by binding its "response" member. The
 * getter yields null if the answer has no such member.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetDynamicKeyboardActionResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the GetDynamicKeyboardActionResponseObject under "response".
 */
public class GetDynamicKeyboardActionResponse {
  /**
   * Only this key is read from the top level, so a differently named member in the answer leaves
   * the field null.
   */
  @SerializedName("response")
  private GetDynamicKeyboardActionResponseObject response;

  /*Methods*/
  public GetDynamicKeyboardActionResponseObject getResponse() {
    return this.response;
  }

  public void setResponse(GetDynamicKeyboardActionResponseObject response) {
    this.response = response;
  }
}
