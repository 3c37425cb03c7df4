package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import yd.c_2;

/**
 * reason and signature are plain strings stored as given. Nothing here computes the signature or
 * checks it against the other fields.
 */
public class UnregisterAFActionRequestObject {
  @c_2("reason")
  private String reason;
  @c_2("seaId")
  private String seaId;
  @c_2("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @c_2("signature")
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
