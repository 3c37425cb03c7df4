/*
 * Gson fills this holder from the enrolment-initialisation answer through its "response" member.
 * The field stays null when that member is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitEnrollmentActionResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body answered by the TA server: the InitEnrollmentActionResponseObject under "response".
 */
public class InitEnrollmentActionResponse {
  /**
   * The key is bound through the annotation, so renaming this field keeps parsing unchanged.
   */
  @SerializedName("response")
  private InitEnrollmentActionResponseObject response;

  /*Methods*/
  public InitEnrollmentActionResponseObject getresponse() {
    return this.response;
  }

  public void setResponse(InitEnrollmentActionResponseObject response) {
    this.response = response;
  }
}
