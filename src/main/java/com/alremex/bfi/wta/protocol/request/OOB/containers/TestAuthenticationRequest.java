/*
 * Gson serializes this wrapper into the request body for the test-authentication call. Its single
 * member is keyed "testAuthenticationAction", while the class name has no "Action". An unset
 * member is omitted under Gson's default settings.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.TestAuthenticationRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the TestAuthenticationRequestObject under "testAuthenticationAction".
 */
public class TestAuthenticationRequest {
  /**
   * The annotation fixes the key on the wire whatever this field is called.
   */
  @SerializedName("testAuthenticationAction")
  private TestAuthenticationRequestObject testAuthenticationAction;

  /*Methods*/
  public TestAuthenticationRequestObject getTestAuthenticationAction() {
    return this.testAuthenticationAction;
  }

  public void setTestAuthenticationAction(TestAuthenticationRequestObject testAuthenticationAction) {
    this.testAuthenticationAction = testAuthenticationAction;
  }
}
