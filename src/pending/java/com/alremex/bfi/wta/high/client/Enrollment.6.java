package com.alremex.bfi.wta.high.client;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import reporting.ErrorReporter;
import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.high.asynctask.AsyncTaskActivation;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class Enrollment extends Client {

    private static AsyncTaskActivation asyncTaskThread;
    private static char keyChar;
    // Flow counters shared by the obfuscated control flow
    private static int flowState;
    private static boolean isAggregationDone;
    private static SEATrustedData seaTrustedPinData;
    private static int flowSeed;
    public GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject;
    private int tau02;

    private int progress = 0;
    private ReturnCodeSDK statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;
    private List<SEAClearData> responseTestAuthent = null;

    public SdkCommonResponse checkState() {
        final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.CHECK_STATE);
        SdkCommonResponse response = new SdkCommonResponse();
        boolean completed = false;
        try {
            final List<SdkDataResponse> responseData = new ArrayList<>();
            final List<SEAClearData> testAuthent = this.responseTestAuthent;
            if (null != testAuthent) {
                int seed = flowSeed;
                flowState = (seed + 23) % 128;
                if (progress == 100) {
                    seed += 83;
                    flowState = seed % 128;
                    for (final SEAClearData data : testAuthent) {
                        final SdkDataResponse rep = new SdkDataResponse();
                        rep.setKey(data.getKey());
                        rep.setValue(data.getValue());
                        responseData.add(rep);
                        flowSeed = (flowState + 29) % 128;
                    }

                    asyncTaskThread.cancel();
                    seaTrustedPinData = null;
                }
            }

            boolean activationFailed = ReturnCodeSDK.ERROR_ACTIVATION_FAILURE.equals(this.statusActivation);
            if (!activationFailed) {
                flowSeed = (flowState + 121) % 128;
                activationFailed = ReturnCodeSDK.WARNING_ACTIVATION_FAILURE.equals(this.statusActivation);
            }
            if (activationFailed) {
                asyncTaskThread.cancel();
                seaTrustedPinData = null;
            }

            final SdkDataResponse resp = new SdkDataResponse();
            float complexValue = TypedValue.complexToFloat(0);
            int keyLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 5;
            Object[] progressKey = new Object[1];
            decodeString("", keyLength, progressKey);
            resp.setKey(((String) progressKey[0]).intern());
            resp.setValue(Long.toString(progress));
            responseData.add(resp);
            response.setSdkDataResponseList(responseData);

            final ReturnCodeSDK status = this.statusActivation;
            response.setSdkReturnCode(status.getCode());
            if (tau02 == 1) {
                int labelLength = (android.os.Process.myPid() >> 22) + 24;
                Object[] label = new Object[1];
                decodeString("", labelLength, label);
                response.setSdkReturnLabel(((String) label[0]).intern());
            } else {
                response.setSdkReturnLabel(status.getLabel());
                flowSeed = (flowState + 15) % 128;
            }
            completed = true;
        } finally {
            if (!completed) {
                event.finish(false);
            }
        }
        event.finish(true);
        return response;
    }

    /**
     * @return the getChallengeKeyActionResponseObject
     */
    public GetChallengeKeyActionResponseObject getGetChallengeKeyActionResponseObject() {
        int seed = flowSeed + 73;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return getChallengeKeyActionResponseObject;
    }

    public SdkCommonResponse getStatusActivation() {
        int originLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
        Object[] originHolder = new Object[1];
        decodeString("", originLength, originHolder);
        final String origin = ((String) originHolder[0]).intern();

        int[] closingData = {-2061331800, -1838069920};
        int closingLength = Color.blue(0) + 1;
        Object[] closingHolder = new Object[1];
        decodeInts(closingData, closingLength, closingHolder);
        final String functionUsed = ((String) closingHolder[0]).intern();

        final String tag = Monitor.Tags.TA.getTag();
        final Monitor.Method methodToSend = Monitor.Method.GET_STATUS_ACTIVATION;
        final MonitorEvent event = Monitor.createEvent(tag, methodToSend);

        SdkCommonResponse response = new SdkCommonResponse();
        String profiles = null;
        boolean succeeded = false;
        try {
            business.checkAvailability(methodToSend);
            profiles = business.hasProfiles();
            response = checkState();
            succeeded = true;

        } catch (final AlreadyInUseException ataf) {
            response.setSdkReturnCode(ataf.getCode().getCode());
            response.setSdkReturnLabel(ataf.getLabel());

        } catch (final IntegrityException ie) {
            response.setSdkReturnCode(ie.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(ie.getReturnCodeSDK().getLabel());
            response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            response.setCompromissionReportId(business.getLastViolationReportId());

        } catch (final ConfigurationException ce) {
            response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());

        } catch (final WTAHighException e) {
            response.setSdkReturnCode(e.getraison().getCode());
            response.setSdkReturnLabel(e.getraison().getLabel());
            if (asyncTaskThread != null) {
                flowSeed = (flowState + 97) % 128;
            }

        } catch (final Exception e) {
            event.appendMessage(e.getMessage());
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
        } finally {
            business.release(response);
            final AsyncTaskActivation activationTask = asyncTaskThread;
            String originAsync = activationTask != null ? activationTask.getOrigin() : origin;
            event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.GET_STATUS_ACTIVATION.getName(), originAsync, business.getCurrentIdentifierForDiagtool());
            StringBuilder sBuilder = new StringBuilder();
            ErrorReporter.report(response, sBuilder, functionUsed, event, succeeded);
        }

        if (ReturnCodeSDK.OK.getCode().equals(response.getSdkReturnCode())) {
            int seed = flowSeed + 99;
            flowState = seed % 128;
            if (seed % 2 != 0) {
                boolean aggregationDone = isAggregationDone;
                int trap = 97 / 0;
                if (aggregationDone) {
                    isAggregationDone = false;
                    return response;
                }
            } else if (isAggregationDone) {
                isAggregationDone = false;
                return response;
            }

            int[] aggregationData = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int aggregationLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9;
            Object[] aggregationHolder = new Object[1];
            decodeInts(aggregationData, aggregationLength, aggregationHolder);
            String aggregationFunction = ((String) aggregationHolder[0]).intern();
            StringBuilder builder = new StringBuilder();
            int prefixLength = (android.os.Process.myPid() >> 22) + 7;
            Object[] prefixHolder = new Object[1];
            decodeString("", prefixLength, prefixHolder);
            event.aggregate(aggregationFunction, StringDecoder.compose((String) prefixHolder[0], profiles, builder), Monitor.Tags.TA.getTag());
        }
        isAggregationDone = false;
        return response;
    }
}
