/*
 * Bundles terminal information, a SEATrustedData session key and a list of SEATrustedDataDetail
 * entries into one Gson-mapped JSON object; it has no seaId field. The terminal-information
 * accessors are named getSeaTerminalInformations and setSeaTerminalInformations, while the JSON
 * key stays seaTerminalInformation.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InitEnrollmentActionRequestObject {
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @SerializedName("seaTrustedSessionKey")
  private SEATrustedData seaTrustedSessionKey;
  /**
   * Serialized as a JSON array in list order. The setter keeps the caller's list instance, so
   * entries added to that list later appear in the output.
   */
  @SerializedName("seaTrustedUserDataList")
  private List<SEATrustedDataDetail> seaTrustedUserDataList;

  /*Methods*/
  public SEATerminalInformation getSeaTerminalInformations() {
    return this.seaTerminalInformation;
  }

  public SEATrustedData getSeaTrustedSessionKey() {
    return this.seaTrustedSessionKey;
  }

  public List<SEATrustedDataDetail> getSeaTrustedUserDataList() {
    return this.seaTrustedUserDataList;
  }

  public void setSeaTerminalInformations(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setSeaTrustedSessionKey(SEATrustedData seaTrustedSessionKey) {
    this.seaTrustedSessionKey = seaTrustedSessionKey;
  }

  public void setSeaTrustedUserDataList(List<SEATrustedDataDetail> seaTrustedUserDataList) {
    this.seaTrustedUserDataList = seaTrustedUserDataList;
  }
}
