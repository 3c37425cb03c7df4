package com.alremex.bfi.wta.protocol.codeError;

/**
 * Return codes of the TA server ("returnCode" of the OOB responses). {@link ServerCodeMap} turns
 * them into the SDK's {@link ReturnCodeSDK}; compare them after
 * {@link CodeErrorGetter#uniformCode(String)}.
 */
public enum CodeErrorServer {

	OK("00"),
	/** activation: PIN not correct, activation can be retried */
	SEA_P_TAU_01("SEA-P-TAU-01"),
	/** activation: PIN not correct, activation failed */
	SEA_P_TAU_02("SEA-P-TAU-02"),
	/** init enrollment: security policy not met */
	SEA_P_IEN_01("SEA-P-IEN-01"),
	/** init change PIN: security policy not met */
	SEA_P_ICP_01("SEA-P-ICP-01"),
	/** user data: incorrect OTP */
	SEA_P_UDA_01("SEA-P-UDA-01"),
	/** user data: another device already enrolled */
	SEA_P_UDA_02("SEA-P-UDA-02"),
	/** user data: too many devices enrolled */
	SEA_P_UDA_03("SEA-P-UDA-03"),
	/** user data: too many OTP attempts */
	SEA_P_UDA_04("SEA-P-UDA-04"),
	/** user data: OTP expired */
	SEA_P_UDA_05("SEA-P-UDA-05"),
	/** change PIN: PIN not correct */
	SEA_P_CPI_01("SEA-P-CPI-01"),
	/** authentication: security policy not met */
	SEA_P_AUT_02("SEA-P-AUT-02"),
	/** authentication: context data not correct */
	SEA_P_AUT_03("SEA-P-AUT-03"),
	/** register PIN: PIN format not respected */
	SEA_P_RPI_01("SEA-P-RPI-01"),
	/** get context list: security policy not met */
	SEA_P_GCL_01("SEA-P-GCL-01"),
	/** finalize change PIN: PIN part of the history */
	SEA_P_FCP_01("SEA-P-FCP-01"),

	WARN_CHECKVERSION_RECOMMENDED("01"),
	ERROR_PIN_EXPIRED("92"),
	ERROR_TRS_NOT_AVAILABLE("93"),
	ERROR_CHECKVERSION_FORCE("94"),
	ERROR_SERVER_MAINTENANCE("95"),
	ERROR_LOCKED_STATUS("96"),
	ERROR_TIMEOUT("97"),
	ERROR_REVOKED_STATUS("98");

	private final String value;

	CodeErrorServer(final String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
