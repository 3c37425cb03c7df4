package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.alremex.bfi.sea.protocol.common.SEAResponse;

import java.util.List;

/**
 * PIN change and PIN check of the active profile.
 */
public class PinChange extends Client {

	public PinChange(Wrapper wrapperSea, Context context) {
		super(wrapperSea, context);
	}

	/**
	 * Changes the PIN.
	 */
	public SdkCommonResponse changePin(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.NEW_PIN_CHANGE);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.NEW_PIN_CHANGE);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.NEW_PIN_CHANGE.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Verifies the user's PIN.
	 */
	public SdkCommonResponse checkPin(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.CURRENT_PIN_CHANGE);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.CURRENT_PIN_CHANGE);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.CURRENT_PIN_CHANGE.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Initializes a PIN change: the SEA prepares the session, then the server is asked.
	 */
	public SdkCommonResponse initChangePin() {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.INIT_PIN_CHANGE);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.INIT_PIN_CHANGE);
			final SEAResponse seaResponse = wrapperSea.initPinChange();
			if (seaResponse == null) {
				throw new WTALowException(Monitor.Method.INIT_PIN_CHANGE.getName());
			}
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.INIT_PIN_CHANGE.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Puts the return code of a failed call in the response, as the sibling clients do.
	 */
	private void fillError(final Exception failure, final SdkCommonResponse response, final MonitorEvent event) {
		if (failure instanceof AlreadyInUseException) {
			response.setSdkReturnCode(((AlreadyInUseException) failure).getCode().getCode());
			response.setSdkReturnLabel(((AlreadyInUseException) failure).getLabel());
		} else if (failure instanceof IntegrityException) {
			response.setSdkReturnCode(((IntegrityException) failure).getReturnCodeSDK().getCode());
			response.setSdkReturnLabel(((IntegrityException) failure).getReturnCodeSDK().getLabel());
			response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
			response.setCompromissionReportId(business.getLastViolationReportId());
		} else if (failure instanceof ConfigurationException) {
			response.setSdkReturnCodeAndLabel(ReturnCodeSDK.SDK_INIT_FAILED);
		} else if (failure instanceof WTAHighException) {
			response.setSdkReturnCodeAndLabel(((WTAHighException) failure).getraison());
		} else if (failure instanceof WTAServerException) {
			response.setSdkReturnCode(((WTAServerException) failure).getReturnCode());
			event.appendMessage(((WTAServerException) failure).getMethode());
		} else if (failure instanceof WTALowException) {
			response.setSdkReturnCodeAndLabel(ReturnCodeSDK.ERROR_TECHNICAL);
			event.appendMessage(((WTALowException) failure).getMethodeLow());
		} else {
			response.setSdkReturnCodeAndLabel(ReturnCodeSDK.ERROR_TECHNICAL);
			event.appendMessage(failure.getMessage());
		}
	}
}
