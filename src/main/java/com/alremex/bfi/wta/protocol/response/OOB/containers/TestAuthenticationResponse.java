/*
 * Gson populates this holder from the test-authentication answer, binding its "response" member. A
 * missing member leaves the getter returning null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.TestAuthenticationResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the TestAuthenticationResponseObject under "response".
 */
public class TestAuthenticationResponse {
  /**
   * Only the annotated key is read, and other top-level members are ignored.
   */
  @SerializedName("response")
  private TestAuthenticationResponseObject response;

  /*Methods*/
  public TestAuthenticationResponseObject getResponse() {
    return this.response;
  }

  public void setResponse(TestAuthenticationResponseObject response) {
    this.response = response;
  }
}
