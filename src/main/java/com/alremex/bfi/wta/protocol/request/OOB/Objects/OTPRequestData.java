/*
 * Wraps one UserDataActionRequestObject, which Gson nests under the JSON key userDataAction rather
 * than the field name userData.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

public class OTPRequestData {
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
