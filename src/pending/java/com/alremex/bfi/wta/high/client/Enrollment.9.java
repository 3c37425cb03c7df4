package com.alremex.bfi.wta.high.client;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;
import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorServer;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterPinActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterPinActionRequest;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterPinActionResponse;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;
import java.util.List;

/**
 * WTA client enrollment.
 */
public class Enrollment extends Client {

    private static int[] decodeTable;
    private static Configuration configuration;
    private static char decodeSeed;
    // control-flow counters, updated on every call
    private static int flowCounter;
    private static SEATrustedData seaTrustedPinData;
    private static int flowState;

    //TODO nb ! a rendre privées au lieu de public...
    public GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject;

    private int tau02;
    private int progress = 0;
    private ReturnCodeSDK statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;

    private List<SEAClearData> responseTestAuthent = null;

    /**
     * Registers the PIN given in the request list.
     * @param requestList the requests holding the PIN
     * @return the SDK response
     */
    public SdkCommonResponse registerPin(List<? extends SdkRequest> requestList) {
        SdkCommonResponse sdkCommonResponse;
        SEAResponse seaResponse;
        SEAPinData seaPinData;
        RegisterPinActionRequestObject registerPinActionRequestObject;

        RegisterPinActionRequest registerPinActionRequest;
        RegisterPinActionResponse registerPinActionResponse;
        String pin = null;
        boolean registered = false;
        MonitorEvent monitorEvent;
        String labelMethod;

        monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.REGISTER_PIN);
        // strings are stored encoded and decoded on use
        Object[] decodedLabel = new Object[1];
        decodeText("", (KeyEvent.getMaxKeyCode() >> 16) + 6, decodedLabel);
        labelMethod = ((String) decodedLabel[0]).intern();
        sdkCommonResponse = new SdkCommonResponse();
        registerPinActionRequest = new RegisterPinActionRequest();
        registerPinActionRequestObject = new RegisterPinActionRequestObject();
        try {
            business.checkAvailability(Monitor.Method.REGISTER_PIN);

            String seaId = business.hasProfiles();

            if (requestList != null && !requestList.isEmpty()) {
                seaPinData = new SEAPinData();
                for (SdkRequest sdkPinRequest : requestList) {
                    String key = sdkPinRequest.getKey();
                    Object[] decodedKey = new Object[1];
                    decodeIntArray(new int[]{1296355284, -992402219}, ExpandableListView.getPackedPositionType(0L) + 3, decodedKey);
                    if (key.equals(((String) decodedKey[0]).intern())) {
                        int branch = flowState + 35;
                        flowCounter = branch % 128;
                        if (branch % 2 != 0) {
                            isValidData(sdkPinRequest.getValue());
                            throw null;
                        }
                        if (isValidData(sdkPinRequest.getValue())) {
                            pin = (String) sdkPinRequest.getValue();
                        } else {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_PIN);
                        }
                    }
                }
            } else {
                throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
            }
            if (pin != null) {
                seaPinData.setPin(pin);
                Object[] decodedPinLabel = new Object[1];
                decodeText("", 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6), decodedPinLabel);
                monitorEvent.appendMessage(((String) decodedPinLabel[0]).intern());
                seaResponse = wrapperSea.registerPin(seaPinData);
                if (codeErrorGetter.uniformCode(seaResponse.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())) {
                    SEATerminalInformation seaTerminalInformation = termInfosWrapper.getSeaTerminalInformation();
                    if (seaTerminalInformation != null) {
                        registerPinActionRequestObject.setSeaId(seaId);
                        registerPinActionRequestObject.setSeaTrustedPin(seaResponse.getSeatrustedData());
                        registerPinActionRequestObject.setSeaTerminalInformation(seaTerminalInformation);

                        registerPinActionRequest.setRegisterPinAction(registerPinActionRequestObject);

                        try {
                            registerPinActionResponse = taService.getApi().registerPinAction(registerPinActionRequest).m().a();
                            if (registerPinActionResponse == null) {
                                Object[] decodedMessage = new Object[1];
                                decodeIntArray(new int[]{198524388, 646951817, -2042391369, -1319391415,
                                        -510807922, 1641455474, -1191430635, -1445924316},
                                        16 - View.combineMeasuredStates(0, 0), decodedMessage);
                                throw new IOException(((String) decodedMessage[0]).intern());
                            }
                        } catch (IOException e) {
                            throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                        }

                        int branch = flowState + 95;
                        flowCounter = branch % 128;
                        CommonServerResponse commonServerResponse = registerPinActionResponse.getResponse();
                        if (branch % 2 != 0) {
                            codeErrorGetter.uniformCode(commonServerResponse.getReturnCode()).equals(CodeErrorServer.OK.getValue());
                            throw null;
                        }
                        if (!codeErrorGetter.uniformCode(commonServerResponse.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                            String returnCode = commonServerResponse.getReturnCode();
                            Object[] decodedServerLabel = new Object[1];
                            decodeText("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 17, decodedServerLabel);
                            throw new WTAServerException(returnCode, ((String) decodedServerLabel[0]).intern(),
                                    commonServerResponse.getReturnLabel());
                        }

                        //storage TrustedData sent by SEA
                        seaTrustedPinData = wrapperSea.cipherPin(seaPinData);
                        sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                        sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                        registered = true;
                    } else {
                        Object[] decodedMessage = new Object[1];
                        decodeText("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 25, decodedMessage);
                        throw new WTALowException(((String) decodedMessage[0]).intern());
                    }
                } else {
                    Object[] decodedMessage = new Object[1];
                    decodeText("", 11 - TextUtils.indexOf("", ""), decodedMessage);
                    throw new WTALowException(((String) decodedMessage[0]).intern());
                }
            } else {
                throw new WTAHighException(ReturnCodeSDK.MISSING_PIN);
            }
        } catch (AlreadyInUseException e) {
            sdkCommonResponse.setSdkReturnCode(e.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(e.getLabel());
        } catch (IntegrityException e) {
            sdkCommonResponse.setSdkReturnCode(e.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(e.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
        } catch (WTALowException e) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            monitorEvent.appendMessage(e.getMethodeLow());
        } catch (WTAHighException e) {
            sdkCommonResponse.setSdkReturnCode(e.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(e.getraison().getLabel());
        } catch (WTAServerException e) {
            sdkCommonResponse.setSdkReturnCodeAndLabel(ServerCodeMap.get(e.uniformCode()));
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decodedServerMethod = new Object[1];
            decodeText("", 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decodedServerMethod);
            labelMethod = ((String) decodedServerMethod[0]).intern();
        } catch (ConfigurationException e) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
        } catch (Exception e) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            monitorEvent.appendMessage(e.getMessage());
        } finally {
            business.release(sdkCommonResponse);
        }
        monitorEvent.sendInformation(sdkCommonResponse.getSdkReturnCode(), sdkCommonResponse.getSdkReturnLabel(), Monitor.Method.REGISTER_PIN.getName(), labelMethod, business.getCurrentIdentifierForDiagtool());
        StringBuilder returnCodeBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        Object[] decodedReportLabel = new Object[1];
        decodeIntArray(new int[]{-2061331800, -1838069920}, View.resolveSize(0, 0) + 1, decodedReportLabel);
        ErrorReporter.report((String) decodedReportLabel[0], returnCodeBuilder, sdkCommonResponse, monitorEvent, registered);
        return sdkCommonResponse;
    }

    //{GETTER & SETTER}
    public void setConfiguration(Configuration configuration) {
        int state = flowState = (flowCounter + 45) % 128;
        Enrollment.configuration = configuration;
        flowCounter = (state + 31) % 128;
    }

    public void setGetChallengeKeyActionResponseObject(GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject) {
        int branch = flowCounter + 55;
        int state = branch % 128;
        flowState = state;
        if (branch % 2 == 0) {
            this.getChallengeKeyActionResponseObject = getChallengeKeyActionResponseObject;
            throw null;
        }
        this.getChallengeKeyActionResponseObject = getChallengeKeyActionResponseObject;
        state += 9;
        flowCounter = state % 128;
    }

    public void setProgress(int progress) {
        int branch = flowCounter + 27;
        int state = branch % 128;
        flowState = state;
        if (branch % 2 == 0) {
            this.progress = progress;
            int quotient = 48 / 0;
        } else {
            this.progress = progress;
        }
        state += 117;
        flowCounter = state % 128;
    }

    public void setResponseTestAuthent(List<SEAClearData> responseTestAuthent) {
        int counter = flowCounter;
        this.responseTestAuthent = responseTestAuthent;
        flowState = (counter + 89) % 128;
    }

    public void setStatusActivation(ReturnCodeSDK statusActivation) {
        int counter = flowCounter;
        this.statusActivation = statusActivation;
        flowState = (counter + 39) % 128;
    }

    public void setTau02(int tau02) {
        int state = flowState;
        this.tau02 = tau02;
        flowCounter = (state + 115) % 128;
    }

}
