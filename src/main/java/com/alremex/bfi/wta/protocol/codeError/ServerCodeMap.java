/*
 * Translates the return code carried by a WTAServerException into an SDK return code. A static
 * lookup table keyed by server code strings is filled once when the class loads. get consults that
 * table and falls back to a technical error for any code it does not know.
 */
package com.alremex.bfi.wta.protocol.codeError;

import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;

import java.util.HashMap;
import java.util.Map;

public class ServerCodeMap {

	/**
	 * Keys are the strings from CodeErrorServer.getValue(); several server codes share one SDK
	 * code, and a repeated key would keep only its last put.
	 */
	private static Map <String, ReturnCodeSDK> serverCodeMap = new HashMap<>();

	static {
		serverCodeMap.put(CodeErrorServer.OK.getValue(), ReturnCodeSDK.OK);
		serverCodeMap.put(CodeErrorServer.SEA_P_TAU_01.getValue(), ReturnCodeSDK.WARNING_ACTIVATION_FAILURE);
		serverCodeMap.put(CodeErrorServer.SEA_P_TAU_02.getValue(), ReturnCodeSDK.ERROR_ACTIVATION_FAILURE);
		// IEN_01, ICP_01, AUT_02 and GCL_01 all collapse to ERROR_SECURITY_TRC, so callers cannot
		// tell these four apart afterwards.
		serverCodeMap.put(CodeErrorServer.SEA_P_IEN_01.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
		serverCodeMap.put(CodeErrorServer.SEA_P_ICP_01.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
		serverCodeMap.put(CodeErrorServer.SEA_P_UDA_01.getValue(), ReturnCodeSDK.ERROR_INCORRECT_OTP);
		serverCodeMap.put(CodeErrorServer.SEA_P_UDA_02.getValue(), ReturnCodeSDK.WARN_ALREADY_ENROL);
		serverCodeMap.put(CodeErrorServer.SEA_P_UDA_03.getValue(), ReturnCodeSDK.ERROR_MAX_ENROL_REACHED);
		serverCodeMap.put(CodeErrorServer.SEA_P_UDA_04.getValue(), ReturnCodeSDK.ERROR_MAX_OTP_REACHED);
		serverCodeMap.put(CodeErrorServer.SEA_P_UDA_05.getValue(), ReturnCodeSDK.ERROR_EXPIRED_OTP);
		serverCodeMap.put(CodeErrorServer.SEA_P_CPI_01.getValue(), ReturnCodeSDK.ERROR_INVALID_PIN);
		serverCodeMap.put(CodeErrorServer.SEA_P_AUT_02.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
		serverCodeMap.put(CodeErrorServer.SEA_P_AUT_03.getValue(), ReturnCodeSDK.ERROR_INVALID_CONTEXT_DATA);
		serverCodeMap.put(CodeErrorServer.SEA_P_RPI_01.getValue(), ReturnCodeSDK.ERROR_INVALID_FORMAT_PIN);
		serverCodeMap.put(CodeErrorServer.SEA_P_GCL_01.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
		serverCodeMap.put(CodeErrorServer.SEA_P_FCP_01.getValue(), ReturnCodeSDK.ERROR_HISTORIC_PIN);

		// From here on each server code maps to the SDK code of the same name.
		serverCodeMap.put(CodeErrorServer.WARN_CHECKVERSION_RECOMMENDED.getValue(), ReturnCodeSDK.WARN_CHECKVERSION_RECOMMENDED);
		serverCodeMap.put(CodeErrorServer.ERROR_PIN_EXPIRED.getValue(), ReturnCodeSDK.ERROR_PIN_EXPIRED);
		serverCodeMap.put(CodeErrorServer.ERROR_TRS_NOT_AVAILABLE.getValue(), ReturnCodeSDK.ERROR_TRS_NOT_AVAILABLE);
		serverCodeMap.put(CodeErrorServer.ERROR_CHECKVERSION_FORCE.getValue(), ReturnCodeSDK.ERROR_CHECKVERSION_FORCE);
		serverCodeMap.put(CodeErrorServer.ERROR_SERVER_MAINTENANCE.getValue(), ReturnCodeSDK.ERROR_SERVER_MAINTENANCE);
		serverCodeMap.put(CodeErrorServer.ERROR_LOCKED_STATUS.getValue(), ReturnCodeSDK.ERROR_LOCKED_STATUS);
		serverCodeMap.put(CodeErrorServer.ERROR_TIMEOUT.getValue(), ReturnCodeSDK.ERROR_TIMEOUT);
		serverCodeMap.put(CodeErrorServer.ERROR_REVOKED_STATUS.getValue(), ReturnCodeSDK.ERROR_REVOKED_STATUS);
	}

	/**
	 * A null wte throws; a null or unlisted return code yields ERROR_TECHNICAL.
	 */
	public static ReturnCodeSDK get(WTAServerException wte) {
		ReturnCodeSDK codeSDK = serverCodeMap.get(wte.getReturnCode());
		// On a miss, the server's raw code and label are written onto the shared ERROR_TECHNICAL
		// value and not onto a new object, so every miss acts on that same instance.
		if(codeSDK == null) {
			codeSDK = ReturnCodeSDK.ERROR_TECHNICAL;
			codeSDK.setCode(wte.getReturnCode());
			codeSDK.setLabel(wte.getLabelServer());
		}
		return codeSDK ;
	}
}
