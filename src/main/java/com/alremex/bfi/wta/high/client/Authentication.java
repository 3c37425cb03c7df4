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

import java.util.List;

/**
 * Authentication of pending contexts: lists the contexts and transactions waiting on the
 * server, accepts or refuses them.
 */
public class Authentication extends Client {

	public Authentication(Wrapper wrapperSea, Context context) {
		super(wrapperSea, context);
	}

	/**
	 * Accepts a pending authentication context.
	 */
	public SdkCommonResponse accept(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.AUTHENTICATION);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.AUTHENTICATION);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.AUTHENTICATION.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Gets the authentication contexts waiting on the server.
	 */
	public SdkCommonResponse getContexts(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.AUTHENTICATION);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.AUTHENTICATION);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.AUTHENTICATION.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Gets the transactions waiting on the server.
	 */
	public SdkCommonResponse getTransactions(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.AUTHENTICATION);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.AUTHENTICATION);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.AUTHENTICATION.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Refuses a pending authentication context.
	 */
	public SdkCommonResponse refuse(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.AUTHENTICATION);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.AUTHENTICATION);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.AUTHENTICATION.getName(),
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
