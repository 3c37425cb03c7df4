/*
 * Carries a notification type and detail string, plus a seaId and terminal information. Gson
 * serializes them under the keys given in each @SerializedName.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class NotifyActionRequestObject {
  /**
   * detail and type are free text with no length or format check in this class. Empty strings stay
   * empty strings and are not treated as absent.
   */
  @SerializedName("detail")
  private String detail;
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @SerializedName("type")
  private String type;

  /*Methods*/
  public String getDetail() {
    return this.detail;
  }

  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public String getType() {
    return this.type;
  }

  public void setDetail(String detail) {
    this.detail = detail;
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
