/*
 * Bundles a seaId, terminal information and a SEATrustedData value into a JSON body, with the
 * SEATrustedData value under seaTrustedAuthData. Gson maps the fields by their annotation keys,
 * and the accessors simply store and return references.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;

import com.google.gson.annotations.SerializedName;

public class TestAuthenticationRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * Uses the same seaId and seaTerminalInformation keys as RegisterPinActionRequestObject, but
   * sends its SEATrustedData under seaTrustedAuthData instead of seaTrustedPin.
   */
  @SerializedName("seaTrustedAuthData")
  private SEATrustedData seaTrustedAuthData;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public SEATrustedData getSeaTrustedAuthData() {
    return this.seaTrustedAuthData;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setSeaTrustedAuthData(SEATrustedData seaTrustedAuthData) {
    this.seaTrustedAuthData = seaTrustedAuthData;
  }
}
