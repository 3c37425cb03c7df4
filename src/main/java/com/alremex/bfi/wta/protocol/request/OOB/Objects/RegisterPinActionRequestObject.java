/*
 * Groups a seaId, terminal information and a SEATrustedData value into a JSON body for Gson. Each
 * setter replaces its field, and each getter returns the stored reference.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;

import com.google.gson.annotations.SerializedName;

public class RegisterPinActionRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * The value travels as a SEATrustedData object under seaTrustedPin. This class never inspects or
   * converts it; it only stores the reference.
   */
  @SerializedName("seaTrustedPin")
  private SEATrustedData seaTrustedPin;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public SEATrustedData getSeaTrustedPin() {
    return this.seaTrustedPin;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setSeaTrustedPin(SEATrustedData seaTrustedPin) {
    this.seaTrustedPin = seaTrustedPin;
  }
}
