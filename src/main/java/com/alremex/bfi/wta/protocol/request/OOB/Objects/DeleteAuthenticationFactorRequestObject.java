/*
 * Holds the four members Gson writes for a delete call: seaId, seaTerminalInformation, reason and
 * requester, each under the JSON name in its annotation. DeleteAuthenticationFactorRequest wraps
 * it before it is sent to deleteAFAction. A default Gson leaves a null field out of the JSON
 * rather than writing null.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

/**
 * Request to delete the authentication factor of a profile, with the reason and who asks for it.
 */
public class DeleteAuthenticationFactorRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @SerializedName("reason")
  private String reason;
  @SerializedName("requester")
  private String requester;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public String getReason() {
    return this.reason;
  }

  public String getRequester() {
    return this.requester;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setRequester(String requester) {
    this.requester = requester;
  }
}
