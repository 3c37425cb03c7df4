package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;

import java.util.List;

import yd.c_2;

/**
 * Unlike most request holders in this package, this one has no seaId field. Every field stays null
 * until set.
 */
public class InitEnrollmentActionRequestObject {
  @c_2("seaTerminalInformation")
  private SEATerminalInformation seaTerminalInformation;
  @c_2("seaTrustedSessionKey")
  private SEATrustedData seaTrustedSessionKey;
  @c_2("seaTrustedUserDataList")
  private List<SEATrustedDataDetail> seaTrustedUserDataList;

  /*Methods*/
  public SEATerminalInformation getSeaTerminalInformations() {
    return this.seaTerminalInformation;
  }

  public SEATrustedData getSeaTrustedSessionKey() {
    return this.seaTrustedSessionKey;
  }

  public List<SEATrustedDataDetail> getSeaTrustedUserDataList() {
    return this.seaTrustedUserDataList;
  }

  public void setSeaTerminalInformations(SEATerminalInformation seaTerminalInformation) {
    this.seaTerminalInformation = seaTerminalInformation;
  }

  public void setSeaTrustedSessionKey(SEATrustedData seaTrustedSessionKey) {
    this.seaTrustedSessionKey = seaTrustedSessionKey;
  }

  /**
   * The list is stored by reference, not copied, so the caller's later edits show through the
   * getter.
   */
  public void setSeaTrustedUserDataList(List<SEATrustedDataDetail> seaTrustedUserDataList) {
    this.seaTrustedUserDataList = seaTrustedUserDataList;
  }
}
