/*
 * Carries a new profileName together with a seaId and terminal information as Gson-mapped JSON
 * fields, read and written directly with no required call order.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import com.google.gson.annotations.SerializedName;

public class SetProfileNameActionRequestObject {
  /**
   * profileName is stored exactly as given: this class does no trimming, applies no length limit
   * and makes no null check.
   */
  @SerializedName("profileName")
  private String profileName;
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;

  /*Methods*/
  public String getProfileName() {
    return this.profileName;
  }

  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformation() {
    return this.seaTerminalInformation;
  }

  public void setProfileName(String profileName) {
    this.profileName = profileName;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }
}
