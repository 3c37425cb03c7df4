/*
 * Holds a contextId, seaId and terminal information as JSON fields. Values are set and read
 * directly, with no validation and no required order.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class RefusalActionRequestObject {
  /**
   * contextId uses the same JSON key as in GetDynamicKeyboardActionRequestObject, so the same id
   * string can be copied between the two requests.
   */
  @SerializedName("contextId")
  private String contextId;
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;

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

  public void setContextId(String contextId) {
    this.contextId = contextId;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }
}
