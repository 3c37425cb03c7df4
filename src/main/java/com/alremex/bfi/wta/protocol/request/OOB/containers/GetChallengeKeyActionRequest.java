/*
 * Gson serializes this wrapper as the request body, with the challenge-key request object nested
 * under a single member. When nothing is set, Gson's default drops the null member and writes {}.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetChallengeKeyActionRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the TA server: the GetChallengeKeyActionRequestObject under "getChallengeKeyAction".
 */
public class GetChallengeKeyActionRequest {
  /**
   * The annotation, not the field name, fixes the JSON key, so the field can be renamed without
   * touching the wire format.
   */
  @SerializedName("getChallengeKeyAction")
  private GetChallengeKeyActionRequestObject getChallengeKeyAction;

  /*Methods*/
  public GetChallengeKeyActionRequestObject getGetChallengeKeyAction() {
    return this.getChallengeKeyAction;
  }

  public void setGetChallengeKeyAction(GetChallengeKeyActionRequestObject getChallengeKeyAction) {
    this.getChallengeKeyAction = getChallengeKeyAction;
  }
}
