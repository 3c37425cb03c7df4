/*
 * Gson serializes this holder into the request body, nesting the dynamic-keyboard request object
 * under a single member. Leaving the object unset gives an empty JSON object, because Gson's
 * default skips null members.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetDynamicKeyboardActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the GetDynamicKeyboardActionRequestObject under "getDynamicKeyboardAction".
 */
public class GetDynamicKeyboardActionRequest {
  /**
   * The member name is taken from the annotation, so it stays the same even if this field or its
   * getter and setter are renamed.
   */
  @SerializedName("getDynamicKeyboardAction")
  private GetDynamicKeyboardActionRequestObject getDynamicKeyboardAction;

  /*Methods*/
  public GetDynamicKeyboardActionRequestObject getGetDynamicKeyboardAction() {
    return this.getDynamicKeyboardAction;
  }

  public void setGetDynamicKeyboardAction(GetDynamicKeyboardActionRequestObject getDynamicKeyboardAction) {
    this.getDynamicKeyboardAction = getDynamicKeyboardAction;
  }
}
