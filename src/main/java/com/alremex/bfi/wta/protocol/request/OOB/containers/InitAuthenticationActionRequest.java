/*
 * Gson serializes this holder into the request body that carries the init-authentication object as
 * its only member. If the setter is never called, Gson's default omits the null member and sends
 * {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitAuthenticationActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the InitAuthenticationActionRequestObject under "initAuthenticationAction".
 */
public class InitAuthenticationActionRequest {
  /**
   * The JSON key is fixed here by the annotation; renaming the field or its accessors does not
   * change what the server receives.
   */
  @SerializedName("initAuthenticationAction")
  private InitAuthenticationActionRequestObject initAuthenticationAction;

  /*Methods*/
  public InitAuthenticationActionRequestObject getInitAuthenticationAction() {
    return this.initAuthenticationAction;
  }

  public void setInitAuthenticationAction(InitAuthenticationActionRequestObject initAuthenticationAction) {
    this.initAuthenticationAction = initAuthenticationAction;
  }
}
