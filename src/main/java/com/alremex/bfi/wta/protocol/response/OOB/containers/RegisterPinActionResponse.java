package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the CommonServerResponse under "response".
 */
public class RegisterPinActionResponse {
  @SerializedName("response")
  private CommonServerResponse response;

  /*Methods*/
  public CommonServerResponse getResponse() {
    return this.response;
  }

  public void setResponse(CommonServerResponse response) {
    this.response = response;
  }
}
