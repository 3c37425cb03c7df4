package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import yd.c_2;

public class OTPRequestData {
  /**
   * The field name userData differs from the annotation string userDataAction.
   */
  @c_2("userDataAction")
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
