/*
 * Gson fills this holder when parsing the server's answer, reading only the "response" member. The
 * getter returns null when that member is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the GetChallengeKeyActionResponseObject under "response".
 */
public class GetChallengeKeyActionResponse {
  /**
   * Any other top-level members of the answer are ignored, because only this annotated key is
   * bound.
   */
  @SerializedName("response")
  private GetChallengeKeyActionResponseObject response;

  /*Methods*/
  public GetChallengeKeyActionResponseObject getResponse() {
    return this.response;
  }

  public void setResponse(GetChallengeKeyActionResponseObject response) {
    this.response = response;
  }
}
