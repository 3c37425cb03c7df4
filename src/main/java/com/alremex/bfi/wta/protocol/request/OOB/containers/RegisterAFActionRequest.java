/*
 * Gson serializes this wrapper into the request body, with the register-AF object as its only
 * member. A null object is dropped under Gson's defaults, giving {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterAFActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the RegisterAFActionRequestObject under "registerAFAction".
 */
public class RegisterAFActionRequest {
  /**
   * The annotation sets the JSON member name, so renaming this field keeps the wire format as it
   * is.
   */
  @SerializedName("registerAFAction")
  private RegisterAFActionRequestObject registerAFAction;

  /*Methods*/
  public RegisterAFActionRequestObject getRegisterAFAction() {
    return this.registerAFAction;
  }

  public void setRegisterAFAction(RegisterAFActionRequestObject registerAFAction) {
    this.registerAFAction = registerAFAction;
  }
}
