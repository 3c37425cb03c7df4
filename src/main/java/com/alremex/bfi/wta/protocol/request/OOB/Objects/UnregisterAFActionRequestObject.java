/*
 * Carries a reason string and a signature string alongside a seaId and terminal information. All
 * four are Gson-mapped JSON fields that are set and read without checks.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class UnregisterAFActionRequestObject {
  @SerializedName("reason")
  private String reason;
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * signature is an opaque string here: this class neither computes nor checks it, so whatever
   * value the caller sets is what gets serialized.
   */
  @SerializedName("signature")
  private String signature;

	/*Methods*/
  public String getReason() {
    return this.reason;
  }

  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public String getSignature() {
    return this.signature;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
