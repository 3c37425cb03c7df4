package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Token part of an activation by token and code (the twin of OTPRequestData).
 */
public class WTATokenRequestData {
  @SerializedName("userDataAction")
  private UserDataActionRequestObject userData;

  /*Methods*/
  public UserDataActionRequestObject getUserData()
  {
    return this.userData;
  }
  public void setUserData(UserDataActionRequestObject userData)
  {
    this.userData = userData;
  }
}
