/*
 * Gson serializes this one-field wrapper as the request body. The setter has to run first: by
 * Gson's default a null member is left out, and the body becomes {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetAuthentKeyActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the GetAuthentKeyActionRequestObject under "getAuthentKeyAction".
 */
public class GetAuthentKeyActionRequest {
  /**
   * The key written on the wire comes from this annotation, so renaming the field or its accessors
   * leaves the JSON unchanged.
   */
  @SerializedName("getAuthentKeyAction")
  private GetAuthentKeyActionRequestObject getAuthentKeyAction;

  /*Methods*/
  public GetAuthentKeyActionRequestObject getGetAuthentKeyAction() {
    return this.getAuthentKeyAction;
  }

  public void setGetAuthentKeyAction(GetAuthentKeyActionRequestObject getAuthentKeyAction) {
    this.getAuthentKeyAction = getAuthentKeyAction;
  }
}
