/*
 * Carries a terminalName with a seaId and terminal information as one JSON object. Fields map to
 * keys through @SerializedName, and Gson reads and writes them directly.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class SetTerminalNameActionRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * terminalName is a JSON string separate from seaTerminalInformation, so setting one does not
   * change the other.
   */
  @SerializedName("terminalName")
  private String terminalName;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public String getTerminalName() {
    return this.terminalName;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setTerminalName(String terminalName) {
    this.terminalName = terminalName;
  }
}
