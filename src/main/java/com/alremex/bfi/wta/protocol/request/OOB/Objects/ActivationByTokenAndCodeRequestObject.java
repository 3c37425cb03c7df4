package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Activation by token and code: the token part and the OTP part, each a user data action.
 */
public class ActivationByTokenAndCodeRequestObject {
  @SerializedName("wtaToken")
  private WTATokenRequestData wtaToken;
  @SerializedName("otp")
  private OTPRequestData otp;

  /*Methods*/
  public WTATokenRequestData getWtaToken() {
    return this.wtaToken;
  }

  public OTPRequestData getOtp() {
    return this.otp;
  }

  public void setWtaToken(WTATokenRequestData wtaToken) {
    this.wtaToken = wtaToken;
  }

  public void setOtp(OTPRequestData otp) {
    this.otp = otp;
  }
}
