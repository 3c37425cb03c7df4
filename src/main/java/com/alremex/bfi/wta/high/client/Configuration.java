package com.alremex.bfi.wta.high.client;

import android.content.Context;
import android.util.Base64;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.NotifyActionRequestObject;
import com.ta.android.network.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * SDK configuration and profile management: reads the SDK configuration and opens the
 * TA service (checkSDK), lists profiles, deactivates, notifies the server.
 */
public class Configuration extends Client {
	private final Network network;

	private final PinChange pinChange;

	public Configuration(Wrapper wrapperSea, Context context, Network network, PinChange pinChange) {
		super(wrapperSea, context);
		this.network = network;
		this.pinChange = pinChange;
	}

	/**
	 * Reads the SDK configuration file (in the assets), then opens the TA service it names.
	 */
	public SdkCommonResponse checkSDK(final String nameFile) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.SET_CONFIG);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.SET_CONFIG);
			configurationData = confReader.getProperties(nameFile);
			keepServerData();
			taService = new TaService(configurationData);
			response.setSdkReturnCodeAndLabel(ReturnCodeSDK.OK);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.SET_CONFIG.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Same as checkSDK(String), the configuration file name taken from the requests.
	 */
	public SdkCommonResponse checkSDK(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.SET_CONFIG);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.SET_CONFIG);
			String nameFile = null;
			if (sdkRequests != null) {
				for (SdkRequest sdkRequest : sdkRequests) {
					if (isValidData(sdkRequest.getValue())) {
						nameFile = (String) sdkRequest.getValue();
						break;
					}
				}
			}
			configurationData = confReader.getProperties(nameFile);
			keepServerData();
			taService = new TaService(configurationData);
			response.setSdkReturnCodeAndLabel(ReturnCodeSDK.OK);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.SET_CONFIG.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Deactivates the active profile: its secrets are uninstalled (a forced deactivation ends OK
	 * even when they could not be).
	 */
	public SdkCommonResponse deactivate(final boolean forceDeactivation, final boolean notifyServer) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.UNINSTALL_SECRETS);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.UNINSTALL_SECRETS);
			if (notifyServer) {
				notifyAction(null, null, response);
			}
			if (!wrapperSea.uninstallSecrets() && !forceDeactivation) {
				throw new WTALowException(Monitor.Method.UNINSTALL_SECRETS.getName());
			}
			response.setSdkReturnCodeAndLabel(ReturnCodeSDK.OK);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.UNINSTALL_SECRETS.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Gets the profiles.
	 */
	public SdkCommonResponse getProfiles(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.GET_IDENTIFIER);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.GET_IDENTIFIER);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.GET_IDENTIFIER.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Gets the profiles by application name.
	 */
	public SdkCommonResponse getProfilesByAppName() {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.GET_IDENTIFIER);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.GET_IDENTIFIER);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.GET_IDENTIFIER.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Passes notification data to the server.
	 */
	public SdkCommonResponse notify(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.PROCESS_DATA);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.PROCESS_DATA);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.PROCESS_DATA.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Retrieves SSE information.
	 */
	public SdkCommonResponse retrieveSSEInfo(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.PROCESS_DATA);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.PROCESS_DATA);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.PROCESS_DATA.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Updates SSE information.
	 */
	public SdkCommonResponse updateSSEInfo(final List<? extends SdkRequest> sdkRequests) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.PROCESS_DATA);
		final SdkCommonResponse response = new SdkCommonResponse();
		try {
			business.checkAvailability(Monitor.Method.PROCESS_DATA);
			// The TA server action of this call is not in TaApi (protocol.network.ta) yet:
			// until it is, the call ends as a technical error instead of a made-up answer.
			throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
		} catch (final Exception e) {
			fillError(e, response, event);
		} finally {
			business.release(response);
		}
		event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.PROCESS_DATA.getName(),
				null, business.getCurrentIdentifierForDiagtool());
		return response;
	}

	/**
	 * Keeps the configured application name and the server certificate (the asset the configuration
	 * names, in Base64) in the safe, where SafeTA.getAppName() / getPublicKey() read them.
	 */
	private void keepServerData() throws WTAHighException {
		business.safe.addElement(SafeTA.SafeElement.APP_NAME.getName(), configurationData.getAppName());
		try (InputStream in = context.getAssets().open(configurationData.getCertificate())) {
			final ByteArrayOutputStream certificate = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				certificate.write(buffer, 0, read);
			}
			business.safe.addElement(SafeTA.SafeElement.PUBLIC_KEY.getName(),
					Base64.encodeToString(certificate.toByteArray(), Base64.NO_WRAP));
		} catch (final IOException e) {
			throw new WTAHighException(ReturnCodeSDK.MISSING_CONFIG_FILE);
		}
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

	/**
	 * Tells the server of an action of the SDK (type and detail of a notify action). Never fails
	 * the caller: the response is left as it is.
	 */
	public void notifyAction(final String type, final String detail, final SdkCommonResponse response) {
		final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.PROCESS_DATA);
		try {
			final NotifyActionRequestObject request = new NotifyActionRequestObject();
			request.setSeaId(wrapperSea.getCurrentIdentifier());
			request.setSeaTerminalInformation(termInfosWrapper.getSeaTerminalInformation());
			request.setType(type);
			request.setDetail(detail);
			// The notify action is not in TaApi (protocol.network.ta) yet, so the request is
			// built but not sent.
			event.fail();
		} catch (final Exception e) {
			event.appendMessage(e.getMessage());
			event.fail();
		}
	}
}
