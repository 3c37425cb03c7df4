/*
 * Groups a seaId, terminal information and a SEATrustedData session key into a JSON object for
 * Gson. The terminal-information accessors are named getSeaTerminalInformations and
 * setSeaTerminalInformations, while the field and its JSON key remain seaTerminalInformation.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;

import com.google.gson.annotations.SerializedName;

public class InitChangePinActionRequestObject {
  @SerializedName("seaId")
  private String seaId;
  @SerializedName("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  /**
   * Only the JSON key seaTrustedSessionKey identifies this value on the wire; its content is
   * whatever SEATrustedData serializes to.
   */
  @SerializedName("seaTrustedSessionKey")
  private SEATrustedData seaTrustedSessionKey;

  /*Methods*/
  public String getSeaId() {
    return this.seaId;
  }

  public SEATerminalInformation getSeaTerminalInformations() {
    return this.seaTerminalInformation;
  }

  public SEATrustedData getSeaTrustedSessionKey() {
    return this.seaTrustedSessionKey;
  }

  public void setSeaId(String seaId) {
    this.seaId = seaId;
  }

  public void setSeaTerminalInformations(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setSeaTrustedSessionKey(SEATrustedData seaTrustedSessionKey) {
    this.seaTrustedSessionKey = seaTrustedSessionKey;
  }
}
