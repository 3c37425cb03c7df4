/*
 * Gson serializes this wrapper into the request body, with the user-data object as its only
 * member. Under Gson's defaults a null object is skipped, leaving {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.UserDataActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the UserDataActionRequestObject under "userDataAction".
 */
public class UserDataActionRequest {
  /**
   * The key is taken from the annotation, so it is independent of this field's name.
   */
  @SerializedName("userDataAction")
  private UserDataActionRequestObject userDataAction;

  /*Methods*/
  public UserDataActionRequestObject getUserDataAction() {
    return this.userDataAction;
  }

  public void setUserDataAction(UserDataActionRequestObject userDataAction) {
    this.userDataAction = userDataAction;
  }
}
