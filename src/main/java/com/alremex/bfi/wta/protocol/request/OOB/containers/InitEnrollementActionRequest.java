/*
 * Gson serializes this one-member wrapper into the request body for enrolment initialisation. An
 * unset object is skipped by Gson's default null handling, which leaves {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitEnrollmentActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the InitEnrollmentActionRequestObject under "initEnrolmentAction".
 */
public class InitEnrollementActionRequest {
  /**
   * The key is spelled "initEnrolmentAction", with a single l. The annotation alone decides it,
   * not the class or field spelling.
   */
  @SerializedName("initEnrolmentAction")
  private InitEnrollmentActionRequestObject initEnrolmentAction;

  /*Methods*/
  public InitEnrollmentActionRequestObject getInitEnrolmentAction() {
    return this.initEnrolmentAction;
  }

  public void setInitEnrolmentAction(InitEnrollmentActionRequestObject initEnrolmentAction) {
    this.initEnrolmentAction = initEnrolmentAction;
  }
}
