/*
 * Carries a list of SEAClearData entries together with a seaId, terminal information and a type
 * string as one Gson-mapped JSON object. The list is serialized as a JSON array under
 * seaClearDataList, one element per entry, in list order.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InitAuthenticationActionRequestObject {
  /**
   * The list is held by reference: getSeaClearDataList hands out and setSeaClearDataList takes in
   * the same instance, so changes made through either side show in the request.
   */
  @SerializedName("seaClearDataList")
  private List<SEAClearData> seaClearDataList;
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @SerializedName("type")
  private String type;

  /*Methods*/
  public List<SEAClearData> getSeaClearDataList() {
    return this.seaClearDataList;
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

  public void setSeaClearDataList(List<SEAClearData> seaClearDataList) {
    this.seaClearDataList = seaClearDataList;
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
