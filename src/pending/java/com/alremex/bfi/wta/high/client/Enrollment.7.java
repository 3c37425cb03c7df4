package com.alremex.bfi.wta.high.client;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import helper.ResultLogger;
import com.alremex.bfi.common.AppNameUtils;
import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorServer;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetDynamicKeyboardActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitEnrollmentActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetDynamicKeyboardActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitEnrollementActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetDynamicKeyboardActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitEnrollmentActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetDynamicKeyboardActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitEnrollmentActionResponse;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/***************************************************************************************************
 * Description : Entry point of API, start enrollment request
 **************************************************************************************************/
public class Enrollment extends Client {

    private int progress = 0;
    private ReturnCodeSDK statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;
    private List<SEAClearData> responseTestAuthent = null;
    private static SEATrustedData seaTrustedPinData = null;
    private static char cursor;
    private static int counterPrimary;
    private static int[] decodedValues;
    private static int stateIndex;

    public SdkCommonResponse initActivation(final List<? extends SdkRequest> userDatas) {
        final MonitorEvent event =
                Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.INIT_ACTIVATION);
        // Decoded strings are returned through a one-element array.
        Object[] methodLabelOut = new Object[1];
        decodeFromString("", View.combineMeasuredStates(0, 0) + 6, methodLabelOut);
        String methodLabel = ((String) methodLabelOut[0]).intern();
        final SdkCommonResponse response;

        InitEnrollementActionRequest iearl;

        InitEnrollmentActionRequestObject iear;

        GetDynamicKeyboardActionRequest gdkal;

        GetDynamicKeyboardActionRequestObject gdkar;

        progress = 0;
        statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;
        responseTestAuthent = null;
        seaTrustedPinData = null;
        boolean result = false;
        InitEnrollmentActionResponse iearsl = null;

        SEAResponse reinitres = null;
        response = new SdkCommonResponse();
        iearl = new InitEnrollementActionRequest();
        iear =  new InitEnrollmentActionRequestObject();
        gdkal = new GetDynamicKeyboardActionRequest();
        gdkar =  new GetDynamicKeyboardActionRequestObject();
        try {

            String appName = null;

            business.checkAvailability(Monitor.Method.INIT_ACTIVATION);
            // Init enrolment.
            reinitres = wrapperSea.initEnrolment();
            if (codeErrorGetter.uniformCode(reinitres.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())){
                SEAResponse enrolmentresponse = null;

                ArrayList<SEAUserData> lautd = new ArrayList<>();
                if (userDatas != null) {
                    for (SdkRequest sr : userDatas) {
                        if (sr instanceof SdkDataRequest) {
                            Object[] keyOut = new Object[1];
                            decodeFromInts(new int[]{}, View.combineMeasuredStates(0, 0) + 7, keyOut);
                            if (!((String) keyOut[0]).intern().equals(((SdkDataRequest) sr).getKey())) {
                                final SEAUserData cd = new SEAUserData();
                                cd.setUserData((String) ((SdkDataRequest) sr).getValue());
                                cd.setUserDataName(((SdkDataRequest) sr).getKey());
                                lautd.add(cd);
                                Object[] labelOut = new Object[1];
                                decodeFromString("", 10, labelOut);
                                event.appendMessage(((String) labelOut[0]).intern() + cd.getUserDataName());
                            } else {

                                appName = (String) ((SdkDataRequest) sr).getValue();
                                if (AppNameUtils.isValidAppName(appName)) {
                                    appName = business.formatAppName(appName);
                                    Object[] labelOut = new Object[1];
                                    decodeFromInts(new int[]{1448421518, -1772331412, 1813163558, -1797879157, -1344875240, 2138957385}, 9, labelOut);
                                    event.appendMessage(((String) labelOut[0]).intern() + appName);
                                } else {
                                    throw new WTAHighException(ReturnCodeSDK.INVALID_APPNAME);
                                }
                            }
                        }
                    }
                    enrolmentresponse =  wrapperSea.trustUserData(lautd);
                }
                if (enrolmentresponse != null) {
                    // Check the trusted user data response.
                    if (codeErrorGetter.uniformCode(enrolmentresponse.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())) {
                        iear.setSeaTrustedUserDataList(enrolmentresponse.getSeaTrustedDataDetailList());
                    } else {
                        Object[] errorOut = new Object[1];
                        decodeFromInts(new int[]{1357203905, 1530134806, 1038614828, 138669630, -1096303490, -1420985135, 66741658, 317854854}, 13 - ExpandableListView.getPackedPositionType(0L), errorOut);
                        throw new WTALowException(((String) errorOut[0]).intern());
                    }
                }

                SEATerminalInformation termInfos = null;
                termInfos = termInfosWrapper.getSeaTerminalInformationWithTRC();
                if (termInfos == null) {
                    Object[] errorOut = new Object[1];
                    decodeFromString("", -16777191 - Color.rgb(0, 0, 0), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }

                String termAppName = appName == null ? business.safe.getAppName() : appName;

                termInfos.setAppName(termAppName);
                termInfos.setAppIdent(appName != null ? business.getAppIdent(appName) : termInfos.getAppIdent());

                iear.setSeaTrustedSessionKey(reinitres.getSeatrustedData());
                iear.setSeaTerminalInformations(termInfos);
                iearl.setInitEnrolmentAction(iear);
                // Init Enrolment Action.(SEA ID and challenges)
                try {
                    iearsl = (InitEnrollmentActionResponse)
                        taService.getApi().initEnrolmentAction(iearl).m().a();
                    if (iearsl == null) {
                        Object[] errorOut = new Object[1];
                        decodeFromInts(new int[] {198524388, 646951817, -2042391369, -1319391415, -510807922, 1641455474, -1191430635, -1445924316}, 16 + View.MeasureSpec.getSize(0), errorOut);
                        throw new IOException(((String) errorOut[0]).intern());
                    }
                } catch (IOException e) {
                        business.recoverCurrentIdentifier();
                        throw new  WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                }
                InitEnrollmentActionResponseObject iearo = iearsl.getresponse();
                if (!codeErrorGetter.uniformCode(iearo.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                    business.recoverCurrentIdentifier();
                    Object[] errorOut = new Object[1];
                    decodeFromInts(new int[] {268930719, -1333742547, -1645345296, -10834520, 1405027389, 1413088393, -317610855, -1450239323, -1833389016, -1892217180}, -16777197 - Color.rgb(0, 0, 0), errorOut);
                    throw new WTAServerException(iearo.getReturnCode(), ((String) errorOut[0]).intern(), iearo.getReturnLabel());
                }
                // Send SeaId and challenges to the SEA.
                SEAResponse sresp = wrapperSea.setConfig(iearo.getSeaId(),
                        iearo.getRandomId(),
                        iearo.getPlainTextScriptTRCLevel2(),
                        appName);
                if (!codeErrorGetter.uniformCode(sresp.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())) {
                    Object[] errorOut = new Object[1];
                    decodeFromInts(new int[] {-1304895386, 1786617888, -177468598, 763896142, 1657202311, -1884913986}, 8 - ImageFormat.getBitsPerPixel(0), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }
                String seaId = wrapperSea.getCurrentIdentifier();
                if (seaId == null) {
                    Object[] errorOut = new Object[1];
                    decodeFromString("", 21 + TextUtils.lastIndexOf("", '0'), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }
                Object[] seaIdLabelOut = new Object[1];
                decodeFromString("", 7 - Color.red(0), seaIdLabelOut);
                event.appendMessage(((String) seaIdLabelOut[0]).intern() + seaId);

                // Preparation of Get Dynamic Keyboard
                // request.
                SEATerminalInformation termInfosofPin = termInfosWrapper.getSeaTerminalInformationWithTRC();
                if (termInfosofPin == null) {
                    Object[] errorOut = new Object[1];
                    decodeFromString("", 25 + View.MeasureSpec.getSize(0), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }

                gdkar.setSeaId(seaId);
                gdkar.setSeaTerminalInformation(termInfosofPin);
                gdkal.setGetDynamicKeyboardAction(gdkar);
                // If PIN is supported, get the dynamic keyboard.
                if (configurationData.isSupportedPin()) {
                    GetDynamicKeyboardActionResponse gdkr = null;

                    try {
                        gdkr = (GetDynamicKeyboardActionResponse) taService.getApi().getDynamicKeyboard(gdkal).m().a();

                        if (gdkr == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Object[] errorOut = new Object[1];
                            decodeFromInts(new int[] {198524388, 646951817, -2042391369, -1319391415, -510807922, 1641455474, -1191430635, -1445924316}, 15 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), errorOut);
                            throw new IOException(((String) errorOut[0]).intern());
                        }
                    }
                    catch (IOException ioex){
                        throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                    }

                    GetDynamicKeyboardActionResponseObject gdkro = gdkr.getResponse();
                    if(codeErrorGetter.uniformCode(gdkro.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())){
                            ArrayList<SdkDataResponse> sdkdatas = new ArrayList<>();
                            SdkDataResponse sdr = new SdkDataResponse();
                            Object[] keyOut = new Object[1];
                            decodeFromInts(new int[]{1077017082, -1606859398, -845596140, 581311830, -1840952302, -2112784158}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11, keyOut);
                            sdr.setKey(((String) keyOut[0]).intern());
                            sdr.setValue(gdkro.getPositionCVD());
                            sdkdatas.add(sdr);
                            response.setSdkDataResponseList(sdkdatas);
                    }
                    else {
                        Object[] errorOut = new Object[1];
                        decodeFromInts(new int[]{-1286982187, -1950070565, 472299072, -1862403173, 569122406, -1019930085, -1607373241, 2145276296, 1763955305, -2037108047, -845596140, 581311830}, 24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), errorOut);
                        throw new WTAServerException(gdkro.getReturnCode(), ((String) errorOut[0]).intern(), gdkro.getReturnLabel());
                    }
                }

                response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                result = true;
            }
            else {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] errorOut = new Object[1];
                decodeFromInts(new int[]{1232442457, -697892058, -1645345296, -10834520, 1405027389, 1413088393, -2124409534, -1663652580}, 13 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), errorOut);
                throw new WTALowException(((String) errorOut[0]).intern());
            }

        }
        catch (final AlreadyInUseException e) {
            response.setSdkReturnCode(e.getCode().getCode());
            response.setSdkReturnLabel(e.getLabel());
        } catch (final IntegrityException e) {
            response.setSdkReturnCode(e.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(e.getReturnCodeSDK().getLabel());
            response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            response.setCompromissionReportId(business.getLastViolationReportId());
        } catch (final WTALowException e) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            event.appendMessage(e.getMethodeLow());
        } catch (final WTAHighException e) {
            response.setSdkReturnCode(e.getraison().getCode());
            response.setSdkReturnLabel(e.getraison().getLabel());
            Object[] separatorOut = new Object[1];
            decodeFromInts(new int[]{-1344875240, 2138957385}, 1 + TextUtils.getCapsMode("", 0, 0), separatorOut);
            event.appendMessage(""+e.getraison().getCode()+ ((String) separatorOut[0]).intern() + e.getraison().getLabel());
        } catch (final WTAServerException e) {
            response.setSdkReturnCodeAndLabel(ServerCodeMap.get(e.uniformCode()));
            Object[] labelOut = new Object[1];
            decodeFromString("", 9 + View.MeasureSpec.getSize(0), labelOut);
            methodLabel = ((String) labelOut[0]).intern();
            event.appendMessage(e.getMessage());
        } catch (final ConfigurationException e) {
            response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
        } catch (final Exception e) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            event.appendMessage(e.getMessage());
        } finally {
            business.release(response);
        }
        event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.INIT_ACTIVATION.getName(), methodLabel, business.getCurrentIdentifierForDiagtool());
        StringBuilder resultBuilder = new StringBuilder().append(response.getSdkReturnCode());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] resultOut = new Object[1];
        decodeFromInts(new int[]{-2061331800, -1838069920}, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, resultOut);
        ResultLogger.log((String) resultOut[0], resultBuilder, response, event, result);
        return response;
    }
}
