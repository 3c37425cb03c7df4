package com.alremex.bfi.wta.high.client;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import reporting.ErrorReporter;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.high.asynctask.AsyncTaskActivation;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.ta.android.business.Business;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Enrollment extends Client {

    public static TAActivationCallback activationCallback;
    public static Integer timerValue = null; //expiration time (in ms) the activation has to be done

    private static Timer timer;
    private static AsyncTaskActivation asyncTaskThread;
    private static Configuration configuration;

    private static char keyChar;
    private static int flowState;
    private static int flowStep;

    private Boolean retry = false;
    public static boolean isErrorCallbackReached = false;
    public static boolean isTimerCallbackReached = false;
    public static boolean isSuccessCallbackReached = false;
    private SEAPinData seaPin = null;
    private static SEATrustedData seaTrustedPinData = null;

    /**
     * Starts the activation.
     *
     * @param loginParams (in) : parameters checked before the activation starts
     * @return SdkCommonResponse object which describe the returned code of the method as below:
     * * sdkReturnCode: return code of the processing
     * * sdkReturnLabel: message of return code
     * * sdkTriggeredDetectorList: list of triggered detections, set when an integrity violation is raised
     * * compromissionReport: id of compromission report, set when an integrity violation is raised
     */
    public SdkCommonResponse activate(List<? extends SdkRequest> loginParams) {
        // texts decoded at runtime
        Object[] infoHolder = new Object[1];
        decodeString("", 5 - TextUtils.indexOf("", '0', 0, 0), infoHolder);
        final String information = ((String) infoHolder[0]).intern();
        Object[] tagHolder = new Object[1];
        decodeIntArray(new int[]{-2061331800, -1838069920}, -TextUtils.indexOf("", '0'), tagHolder);
        final String resultTag = ((String) tagHolder[0]).intern();
        final MonitorEvent sequence = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.ACTIVATE);
        final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean nativeProcessIsOn = false;
        try {
            business.checkAvailability(Monitor.Method.ACTIVATE);
            business.hasProfiles();
            checkParameters(loginParams);
            //reset all callback flags
            isSuccessCallbackReached = false;
            isTimerCallbackReached = false;
            isErrorCallbackReached = false;
            //if a timeout is expected, a TimerTask is started to control it
            if ((activationCallback != null) && (timerValue != null) && (timerValue != 0)) {
                Object[] messageHolder = new Object[1];
                decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23, messageHolder);
                sequence.appendMessage(((String) messageHolder[0]).intern());
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        if (!isSuccessCallbackReached && !isErrorCallbackReached) {
                            isTimerCallbackReached = true;
                            triggerOnActivationTimerReached();
                        }
                    }
                }, timerValue);
            }
            if (seaPin != null)
                seaTrustedPinData = wrapperSea.cipherPin(seaPin);
            //default value when no ciphered pin is available
            if (seaTrustedPinData == null)
                seaTrustedPinData = new SEATrustedData();
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
            nativeProcessIsOn = true;
            // now proceeds activation
            asyncTaskThread = new AsyncTaskActivation(taService);
            asyncTaskThread.execute(wrapperSea, configurationData.getUrlServer(), seaTrustedPinData, termInfosWrapper, business, this, retry);
        } catch (final AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
        } catch (final IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
        } catch (final WTAHighException wtah) {
            sdkCommonResponse.setSdkReturnCode(wtah.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wtah.getraison().getLabel());
        } catch (final Exception exception) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            sequence.appendMessage(exception.getMessage());
        } finally {
            business.release(sdkCommonResponse);

            sequence.sendInformation(sdkCommonResponse.getSdkReturnCode(),
                    sdkCommonResponse.getSdkReturnLabel(), Monitor.Method.ACTIVATE.getName(), information,
                    business.getCurrentIdentifierForDiagtool());

            ErrorReporter.reportResult(sdkCommonResponse, new StringBuilder(), resultTag, sequence, nativeProcessIsOn);
        }

        return sdkCommonResponse;
    }

    /**
     * Cancels the activation.
     *
     * @return SdkCommonResponse object which describe the returned code of the method as below:
     * * sdkReturnCode: return code of the processing
     * * sdkReturnLabel: message of return code
     */
    public SdkCommonResponse cancelActivation() {
        final MonitorEvent sequence = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.CANCEL_ACTIVATION);
        final SdkCommonResponse response = new SdkCommonResponse();
        boolean nativeProcessIsOn = false;
        try {
            business.checkAvailability(Monitor.Method.CANCEL_ACTIVATION);
            Business.Status status = business.getCurrentStatus();
			if (Business.Status.UNKNOWN.equals(status) || Business.Status.NOT_REGISTERED.equals(status)) {
				response.setSdkReturnCode(ReturnCodeSDK.NO_PROFILES.getCode());
				response.setSdkReturnLabel(ReturnCodeSDK.NO_PROFILES.getLabel());
			} else if (Business.Status.REGISTERED.equals(status)) {
				response.setSdkReturnCode(ReturnCodeSDK.PROFILE_ACTIVATED.getCode());
				response.setSdkReturnLabel(ReturnCodeSDK.PROFILE_ACTIVATED.getLabel());
			} else {
				Object[] actionHolder = new Object[1];
				decodeString("", 18 - (ViewConfiguration.getLongPressTimeout() >> 16), actionHolder);
				configuration.notifyAction(((String) actionHolder[0]).intern(), null, response);
				//try to uninstall secrets
				if (wrapperSea.uninstallSecrets()) {
					//cancel the running activation task
					if (asyncTaskThread != null) {
						asyncTaskThread.cancel();
					}
					response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
					response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
					nativeProcessIsOn = true;
				} else {
					Object[] messageHolder = new Object[1];
					decodeIntArray(new int[]{}, 15 - ImageFormat.getBitsPerPixel(0), messageHolder);
					throw new WTALowException(((String) messageHolder[0]).intern());
				}
			}
        } catch (final AlreadyInUseException alreadyInUseException) {
            response.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            response.setSdkReturnLabel(alreadyInUseException.getLabel());
        } catch (final WTALowException tal) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            sequence.appendMessage(tal.getMethodeLow());
        } catch (final IntegrityException ie) {
            response.setSdkReturnCode(ie.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(ie.getReturnCodeSDK().getLabel());
            response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            response.setCompromissionReportId(business.getLastViolationReportId());
        } catch (final ConfigurationException cfe) {
            response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
        } finally {
            //release the business instance
            business.release(response);
        }

        // texts decoded at runtime
        Object[] infoHolder = new Object[1];
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString("", (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5, infoHolder);
        sequence.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.CANCEL_ACTIVATION.getName(),
                ((String) infoHolder[0]).intern(), business.getCurrentIdentifierForDiagtool());

        StringBuilder builder = new StringBuilder().append(response.getSdkReturnCode());
        Object[] tagHolder = new Object[1];
        decodeIntArray(new int[]{-2061331800, -1838069920}, View.resolveSizeAndState(0, 0, 0) + 1, tagHolder);
        ErrorReporter.reportLabeledResult((String) tagHolder[0], builder, response, sequence, nativeProcessIsOn);

        return response;
    }
}
