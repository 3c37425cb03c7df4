/*
 * Gson serializes this one-field holder into the request body for unregistering an AF. If the
 * object is never set, Gson's default drops the null member and sends {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.UnregisterAFActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the UnregisterAFActionRequestObject under "unregisterAFAction".
 */
public class UnregisterAFActionRequest {
  /**
   * The member name in the JSON is fixed by the annotation, so renaming this field does not affect
   * the server.
   */
  @SerializedName("unregisterAFAction")
  private UnregisterAFActionRequestObject unregisterAFAction;

  /*Methods*/
  public UnregisterAFActionRequestObject getUnregisterAFAction() {
    return this.unregisterAFAction;
  }

  public void setUnregisterAFAction(UnregisterAFActionRequestObject unregisterAFAction) {
    this.unregisterAFAction = unregisterAFAction;
  }
}
