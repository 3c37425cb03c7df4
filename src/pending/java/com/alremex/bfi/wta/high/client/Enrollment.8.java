package com.alremex.bfi.wta.high.client;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import support.ErrorReporter;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorServer;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.UserDataActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UserDataActionResponse;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Enrollment extends Client {

    private static int[] decodeTable;
    private static char decodeSeed;
    private static int stateIndex;
    private static int counterPrimary;

    /**
     * Sends the activation data to the server and maps each outcome to the returned response.
     */
    public SdkCommonResponse pushActivationData(List<? extends SdkRequest> activationDataList) {
        try {
            String tag = Monitor.Tags.TA.getTag();
            Monitor.Method monitorMethod = Monitor.Method.PUSH_ACTIVATION_DATA;
            MonitorEvent monitorEvent = Monitor.createEvent(tag, monitorMethod);

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int methodKey = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decodedMethod = new Object[1];
            decodeString("", methodKey, decodedMethod);
            String METHODE = ((String) decodedMethod[0]).intern();

            SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();

            boolean succeeded = false;
            UserDataActionResponseObject reponse = null;
            try {
                business.checkAvailability(monitorMethod);
                String hasProfilesString = business.hasProfiles();
                if (activationDataList != null) {
                    stateIndex = (counterPrimary + 103) % 128;
                    if (!activationDataList.isEmpty()) {
                        String type = filterType(activationDataList);
                        if (type != null) {
                            int[] prefixData = {};
                            int prefixKey = 5 - MotionEvent.axisFromString("");
                            Object[] decodedPrefix = new Object[1];
                            decodeIntArray(prefixData, prefixKey, decodedPrefix);
                            monitorEvent.appendMessage(new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(type).toString());

                            int activationMethodKey = 14 - Color.red(0);
                            Object[] decodedActivationMethod = new Object[1];
                            decodeString("", activationMethodKey, decodedActivationMethod);
                            String activationMethod = ((String) decodedActivationMethod[0]).intern();
                            UserDataActionResponse apiResponse;
                            if (type.equals(activationMethod)) {
                                ActivationByTokenAndCodeActionRequest apiActivationRequest = prepareActivationByTokenAndCodeRequest(hasProfilesString, activationDataList);
                                try {
                                    apiResponse = taService.getApi().ActivationByTokenAndCodeAction(apiActivationRequest).m().a();
                                    if (apiResponse == null) {
                                        int[] nullIoErrorData = {};
                                        int nullIoErrorKey = 16 - TextUtils.indexOf("", "");
                                        Object[] decodedNullIoError = new Object[1];
                                        decodeIntArray(nullIoErrorData, nullIoErrorKey, decodedNullIoError);
                                        throw new IOException(((String) decodedNullIoError[0]).intern());
                                    }
                                } catch (IOException e) {
                                    throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                                }
                            } else {
                                UserDataActionRequest classicRequest = prepareClassicUserDataActionRequest(type, hasProfilesString, activationDataList);
                                try {
                                    apiResponse = taService.getApi().userDataAction(classicRequest).m().a();
                                    if (apiResponse == null) {
                                        int[] nullIoErrorData = {};
                                        int nullIoErrorKey = 16 - View.MeasureSpec.getSize(0);
                                        Object[] decodedNullIoError = new Object[1];
                                        decodeIntArray(nullIoErrorData, nullIoErrorKey, decodedNullIoError);
                                        throw new IOException(((String) decodedNullIoError[0]).intern());
                                    }
                                } catch (IOException e) {
                                    throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                                }
                            }
                            reponse = apiResponse.getResponse();

                            if (codeErrorGetter.uniformCode(reponse.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                                if (reponse.getSeaUserDataReturnList() != null) {
                                    stateIndex = (counterPrimary + 101) % 128;
                                    if (reponse.getSeaUserDataReturnList().size() != 0) {
                                        ArrayList<SdkDataResponse> listDataReturn = new ArrayList<>();
                                        for (SEAUserDataReturn seaUserData : reponse.getSeaUserDataReturnList()) {
                                            if (seaUserData.getValue() != null) {
                                                SdkDataResponse sdkDataReturn = new SdkDataResponse();
                                                sdkDataReturn.setKey(seaUserData.getKey());
                                                sdkDataReturn.setValue(seaUserData.getValue());
                                                listDataReturn.add(sdkDataReturn);
                                            }
                                        }
                                        sdkCommonResponse.setSdkDataResponseList(listDataReturn);
                                    }
                                }
                                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                                succeeded = true;
                            } else {
                                String returnCode = reponse.getReturnCode();
                                int serverMethodKey = (byte) KeyEvent.getModifierMetaStateMask() + 15;
                                Object[] decodedServerMethod = new Object[1];
                                decodeString("", serverMethodKey, decodedServerMethod);
                                String serverMethod = ((String) decodedServerMethod[0]).intern();
                                throw new WTAServerException(returnCode, serverMethod, reponse.getReturnLabel());
                            }
                        } else {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_TYPE);
                        }
                    } else {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
                    }
                } else {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
                }
            } catch (AlreadyInUseException ex) {
                sdkCommonResponse.setSdkReturnCode(ex.getCode().getCode());
                sdkCommonResponse.setSdkReturnLabel(ex.getLabel());
            } catch (IntegrityException ex) {
                sdkCommonResponse.setSdkReturnCode(ex.getReturnCodeSDK().getCode());
                sdkCommonResponse.setSdkReturnLabel(ex.getReturnCodeSDK().getLabel());
                sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
                sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
            } catch (WTALowException ex) {
                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
                monitorEvent.appendMessage(ex.getMethodeLow());
            } catch (WTAHighException ex) {
                sdkCommonResponse.setSdkReturnCode(ex.getraison().getCode());
                sdkCommonResponse.setSdkReturnLabel(ex.getraison().getLabel());
            } catch (WTAServerException ex) {
                if (reponse.getSeaUserDataReturnList() != null && reponse.getSeaUserDataReturnList().size() != 0) {
                    ArrayList<SdkDataResponse> listDataReturn = new ArrayList<>();
                    for (SEAUserDataReturn seaUserDataReturn : reponse.getSeaUserDataReturnList()) {
                        if (seaUserDataReturn.getValue() != null) {
                            SdkDataResponse dataResponse = new SdkDataResponse();
                            dataResponse.setKey(seaUserDataReturn.getKey());
                            dataResponse.setValue(seaUserDataReturn.getValue());
                            listDataReturn.add(dataResponse);
                        }
                    }
                    sdkCommonResponse.setSdkDataResponseList(listDataReturn);
                }
                sdkCommonResponse.setSdkReturnCodeAndLabel(ServerCodeMap.get(ex.uniformCode()));
                if (sdkCommonResponse.getSdkReturnCode().equals(ReturnCodeSDK.WARN_ALREADY_ENROL.getCode())) {
                    counterPrimary = (stateIndex + 93) % 128;
                    succeeded = true;
                } else {
                    succeeded = false;
                }
                int serverErrorMethodKey = 9 - KeyEvent.keyCodeFromString("");
                Object[] decodedServerErrorMethod = new Object[1];
                decodeString("", serverErrorMethodKey, decodedServerErrorMethod);
                METHODE = ((String) decodedServerErrorMethod[0]).intern();
            } catch (ConfigurationException ex) {
                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
            } catch (Exception ex) {
                if (reponse != null && reponse.getSeaUserDataReturnList() != null && reponse.getSeaUserDataReturnList().size() != 0) {
                    ArrayList<SdkDataResponse> listDataReturn = new ArrayList<>();
                    for (SEAUserDataReturn seaUserDataReturn : reponse.getSeaUserDataReturnList()) {
                        if (seaUserDataReturn.getValue() != null) {
                            SdkDataResponse dataResponse = new SdkDataResponse();
                            dataResponse.setKey(seaUserDataReturn.getKey());
                            dataResponse.setValue(seaUserDataReturn.getValue());
                            listDataReturn.add(dataResponse);
                        }
                    }
                    sdkCommonResponse.setSdkDataResponseList(listDataReturn);
                }
                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
                monitorEvent.appendMessage(ex.getMessage());
            } finally {
                business.release(sdkCommonResponse);
            }

            monitorEvent.sendInformation(
                    sdkCommonResponse.getSdkReturnCode(),
                    sdkCommonResponse.getSdkReturnLabel(),
                    Monitor.Method.PUSH_ACTIVATION_DATA.getName(),
                    METHODE,
                    business.getCurrentIdentifierForDiagtool()
            );

            StringBuilder resultBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
            int[] resultData = {-2061331800, -1838069920};
            int resultKey = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] decodedResult = new Object[1];
            decodeIntArray(resultData, resultKey, decodedResult);
            ErrorReporter.reportResult((String) decodedResult[0], resultBuilder, sdkCommonResponse, monitorEvent, succeeded);
            return sdkCommonResponse;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
