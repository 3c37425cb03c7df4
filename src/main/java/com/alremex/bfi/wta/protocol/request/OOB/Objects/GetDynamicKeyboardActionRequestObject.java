/*
 * Carries a contextId, seaId, terminal information and transactionId as JSON fields. Gson reads
 * and writes these fields directly by reflection, not through the accessors. Callers fill the
 * object through the setters before serializing it, or read it through the getters after parsing.
 * No call order is needed, and each field stays null until it is set.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class GetDynamicKeyboardActionRequestObject {
  @SerializedName("contextId")
  private String contextId;
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @SerializedName("transactionId")
  private String transactionId;

  /*Methods*/

  public String getContextId() {
    return this.contextId;
  }

  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public String getTransactionId() {
    return this.transactionId;
  }

  public void setContextId(String contextId) {
    this.contextId = contextId;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }
}
