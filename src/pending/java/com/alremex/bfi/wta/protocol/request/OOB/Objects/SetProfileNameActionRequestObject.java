package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;

import yd.c_2;

/**
 * profileName is stored exactly as passed, whether empty or null, with no length or content check.
 * The other fields stay null until set.
 */
public class SetProfileNameActionRequestObject {
  @c_2("profileName")
  private String profileName;
  @c_2("seaId")
  private String seaId;
  @c_2("seaTerminalInformation")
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
