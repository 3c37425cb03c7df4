/*
 * Carries a single seaId, a list of seaIds and terminal information as Gson-mapped JSON fields.
 * Setters fill them and getters read them, in no required order.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetProfilListRequestObject {
  @SerializedName("seaId")
  private String seaId;
  /**
   * setSeaIdList keeps the caller's list itself, not a copy, so later changes the caller makes to
   * it show in the serialized output. Null and empty lists are stored as given.
   */
  @SerializedName("seaIdList")
  private List<String> seaIdList;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public List<String> getSeaIdList() {
    return this.seaIdList;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaIdList(List<String> seaIdList) {
    this.seaIdList = seaIdList;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }
}
