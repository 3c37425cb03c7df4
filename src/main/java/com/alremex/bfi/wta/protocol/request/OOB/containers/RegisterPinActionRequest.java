/*
 * Gson serializes this holder into the request body, nesting the register-PIN object under one
 * member. When that object is null, Gson's default leaves it out and writes {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterPinActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the RegisterPinActionRequestObject under "registerPinAction".
 */
public class RegisterPinActionRequest {
  /**
   * The JSON key comes from the annotation, which means the field and its accessors can be renamed
   * without changing the request.
   */
  @SerializedName("registerPinAction")
  private RegisterPinActionRequestObject registerPinAction;

  /*Methods*/
  public RegisterPinActionRequestObject getRegisterPinAction() {
    return this.registerPinAction;
  }

  public void setRegisterPinAction(RegisterPinActionRequestObject registerPinAction) {
    this.registerPinAction = registerPinAction;
  }
}
