/*
 * Holds a seaId, terminal information, a type string and a list of SEATrustedDataDetail entries as
 * one JSON object. OTPRequestData nests an instance of this class under its userDataAction key.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserDataActionRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * Serialized as a JSON array in list order, under the same key that
   * InitEnrollmentActionRequestObject uses. The setter keeps the caller's list instance instead of
   * copying it, so later changes to that list show in the request.
   */
  @SerializedName("seaTrustedUserDataList")
  private List<SEATrustedDataDetail> seaTrustedUserDataList;
  @SerializedName("type")
  private String type;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public List<SEATrustedDataDetail> getSeaTrustedUserDataList() {
    return this.seaTrustedUserDataList;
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

  public void setSeaTrustedUserDataList(List<SEATrustedDataDetail> seaTrustedUserDataList) {
    this.seaTrustedUserDataList = seaTrustedUserDataList;
  }

  public void setType(String type) {
    this.type = type;
  }
}
