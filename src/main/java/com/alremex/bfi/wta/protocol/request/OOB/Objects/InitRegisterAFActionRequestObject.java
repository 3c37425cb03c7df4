/*
 * Holds a seaId, terminal information and a type string as a JSON request body. Gson uses the
 * field keys, and each setter simply overwrites the previous value.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class InitRegisterAFActionRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * type is not validated here; any string, including null, is stored unchanged.
   */
  @SerializedName("type")
  private String type;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public String getType() {
    return this.type;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setType(String type) {
    this.type = type;
  }
}
