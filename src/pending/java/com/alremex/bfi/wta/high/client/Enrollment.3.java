package com.alremex.bfi.wta.high.client;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UserDataActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.util.ArrayList;
import java.util.List;

public class Enrollment extends Client {

    private static int stateIndex;
    private static int counterPrimary;
    private static char cursor;
    /**
     * This method transform a list of Sdk Request into a list of sea user data.
     *
     * @param type         the type of the request
     * @param requests     list of sdk request
     * @param seaId        the sea id
     * @return a user data action request object with a type, a sea id, a sea trusted user data list
     * @throws WTALowException when there is a low exception
     */
    private UserDataActionRequest prepareClassicUserDataActionRequest(String type, String seaId, List<? extends SdkRequest> requests) throws WTALowException, WTAHighException {
        MonitorEvent methodEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.PREPARE_CLASSIC_USER_DATA_ACTION_REQUEST);

        boolean methodSuccess = false;
        ArrayList<SEAUserData> userDataList = new ArrayList<>();
        try {
            SEAUserData login = null;
            SEAUserData profile = null;
            SEAUserData device = null;
            SEAUserData token = null;
            SEAUserData tokenSign = null;
            SEAUserData activationCode = null;
            SEAUserData jetonCa = null;
            SEAUserData otp = null;
            SEAUserData qrCode = null;

            // The type strings are decoded at runtime, so the type is matched by hash first
            int typeIndex = -1;
            switch (type.hashCode()) {
                case -2065291678: {
                    Object[] decoded = new Object[1];
                    decodeFromString("", 10 - Color.green(0), decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 2;
                    }
                    break;
                }
                case -1452585471: {
                    Object[] decoded = new Object[1];
                    decodeFromInts(new int[]{}, 9 - (ViewConfiguration.getWindowTouchSlop() >> 8), decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 0;
                    }
                    break;
                }
                case -1108501708: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] decoded = new Object[1];
                    decodeFromInts(new int[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 1;
                    }
                    break;
                }
                case 790598537: {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] decoded = new Object[1];
                    decodeFromInts(new int[]{}, 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        // Shared static counters, updated along the way
                        stateIndex = (counterPrimary + 1) % 128;
                        typeIndex = 3;
                    }
                    break;
                }
                default:
                    break;
            }
            switch (typeIndex) {
                case 2:
                case 3:
                        for (SdkRequest request : requests) {
                            int next = counterPrimary + 71;
                            stateIndex = next % 128;
                            if (next % 2 == 0) {
                                request.getKey();
                                throw null;
                            }
                            if (request.getKey() != null) {
                                String key = request.getKey();
                                int keyIndex = -1;
                                switch (key.hashCode()) {
                                    case -1210939279: {
                                        Object[] decoded = new Object[1];
                                        decodeFromInts(new int[]{}, TextUtils.indexOf("", "", 0) + 13, decoded);
                                        if (key.equals(((String) decoded[0]).intern())) {
                                            keyIndex = 1;
                                        }
                                        break;
                                    }
                                    case 884450507: {
                                        Object[] decoded = new Object[1];
                                        decodeFromString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18, decoded);
                                        if (key.equals(((String) decoded[0]).intern())) {
                                            stateIndex = (counterPrimary + 71) % 128;
                                            keyIndex = 0;
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                switch (keyIndex) {
                                    case 0 :{ if(isValidData(request.getValue())){
                                        tokenSign = new SEAUserData(); 
                                        tokenSign.setUserDataName(request.getKey());
                                        tokenSign.setUserData((String) request.getValue());
                                        userDataList.add(tokenSign);
                                    }
                                    else { 
                                    	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN_SIGN); 
                                    	}
                                    };
                                    break;
                                    case 1 :{ if(isValidData(request.getValue())){
                                        token = new SEAUserData(); 
                                        token.setUserDataName(request.getKey());
                                        token.setUserData((String) request.getValue());
                                        userDataList.add(token);
                                    }
                                    else { 
                                    	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN); 
                                    	}
                                    };
                                    break;
                                    default: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 70 - AndroidCharacter.getMirror('0'), decoded);
                                    methodEvent.appendMessage(((String) decoded[0]).intern() + request.getKey());
                                    }
                                }
                            }
                        }
                        if (tokenSign == null) {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN_SIGN);
                        }
                        if (token == null) {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN);
                        }
                    break;
                case 1:
                    for (SdkRequest request : requests) {
                        if (request.getKey() != null) {
                            String key = request.getKey();
                            int keyIndex = -1;
                            switch (key.hashCode()) {
                                case -1861439626: {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 1;
                                    }
                                    break;
                                }
                                case -587585563: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 8 - ExpandableListView.getPackedPositionGroup(0L), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        int next = counterPrimary + 69;
                                        stateIndex = next % 128;
                                        keyIndex = next % 2 == 0 ? 5 : 4;
                                    }
                                    break;
                                }
                                case 78603: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 2 - TextUtils.indexOf("", '0', 0), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 2;
                                    }
                                    break;
                                }
                                case 72611657: {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        counterPrimary = (stateIndex + 1) % 128;
                                        keyIndex = 0;
                                    }
                                    break;
                                }
                                case 1310753099: {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        int next = counterPrimary + 109;
                                        stateIndex = next % 128;
                                        keyIndex = next % 2 != 0 ? 3 : 5;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            switch (keyIndex) {
                                case 0 :{ if(isValidData(request.getValue())){
                                    login = new SEAUserData(); 
                                    login.setUserDataName(request.getKey());
                                    login.setUserData((String) request.getValue());
                                    userDataList.add(login);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_LOGIN); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromInts(new int[]{}, 16 - (android.os.Process.myTid() >> 22), decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 1 :{ if(isValidData(request.getValue())){
                                    activationCode = new SEAUserData(); 
                                    activationCode.setUserDataName(request.getKey());
                                    activationCode.setUserData((String) request.getValue());
                                    userDataList.add(activationCode);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVATION_CODE); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromString("", Color.green(0) + 26, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 2 :{ if(isValidData(request.getValue())){
                                    otp = new SEAUserData(); 
                                    otp.setUserDataName(request.getKey());
                                    otp.setUserData((String) request.getValue());
                                    userDataList.add(otp);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_OTP); 
                                	}
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Object[] decoded = new Object[1];
                                decodeFromInts(new int[]{}, 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 3 :{ if(isValidData(request.getValue())){
                                    qrCode = new SEAUserData(); 
                                    qrCode.setUserDataName(request.getKey());
                                    qrCode.setUserData((String) request.getValue());
                                    userDataList.add(qrCode);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_QR_CODE); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromInts(new int[]{}, 17 - View.getDefaultSize(0, 0), decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 4 :{ if(isValidData(request.getValue())){
                                    jetonCa = new SEAUserData(); 
                                    jetonCa.setUserDataName(request.getKey());
                                    jetonCa.setUserData((String) request.getValue());
                                    userDataList.add(jetonCa);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_JETON_CA); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromString("", (android.os.Process.myTid() >> 22) + 19, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                default: {
                                Object[] decoded = new Object[1];
                                decodeFromString("", ExpandableListView.getPackedPositionGroup(0L) + 22, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern() + request.getKey());
                                }
                            }
                        }
                    }
                    if (login != null) {
                        int next = stateIndex + 75;
                        counterPrimary = next % 128;
                        if (next % 2 != 0) {
                            int quotient = 63 / 0;
                        }
                        if (activationCode == null && jetonCa == null) {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_ACTIVATION_CODE);
                        }
                    }
                    if ((qrCode != null && login != null) || (qrCode != null && otp != null)) {
                        throw new WTAHighException(ReturnCodeSDK.MULTIPLE_CODE);
                    }
                    if (login != null) {
                        int next = counterPrimary + 33;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        if (otp != null) {
                            throw new WTAHighException(ReturnCodeSDK.MULTIPLE_CODE);
                        }
                    }
                    break;
                case 0:
                    for (SdkRequest request : requests) {
                        stateIndex = (counterPrimary + 109) % 128;
                        if (request.getKey() != null) {
                            String key = request.getKey();
                            int keyIndex = -1;
                            switch (key.hashCode()) {
                                case -724425855: {
                                    Object[] decoded = new Object[1];
                                    decodeFromInts(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 12, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 0;
                                    }
                                    break;
                                }
                                case -197964888: {
                                    Object[] decoded = new Object[1];
                                    decodeFromInts(new int[]{}, 16 - TextUtils.indexOf("", '0', 0, 0), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 3;
                                    }
                                    break;
                                }
                                case 639442644: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 11 - TextUtils.getTrimmedLength(""), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 1;
                                    }
                                    break;
                                }
                                case 1613216496: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", TextUtils.indexOf("", '0', 0) + 9, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        int next = counterPrimary + 75;
                                        stateIndex = next % 128;
                                        keyIndex = next % 2 == 0 ? 5 : 2;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            switch (keyIndex) {
                                case 0 :{ if(isValidData(request.getValue())){
                                    profile = new SEAUserData(); 
                                    profile.setUserDataName(request.getKey());
                                    profile.setUserData((String) request.getValue());
                                    userDataList.add(profile);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_PROFILE_NAME); 
                                	}
                                };
                                break;
                                case 1 :{if(isValidData(request.getValue())){
                                    device = new SEAUserData(); 
                                    device.setUserDataName(request.getKey());
                                    device.setUserData((String) request.getValue());
                                    userDataList.add(device);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_DEVICE_NAME); 
                                	}
                                };
                                break;
                                case 2 :{ if(isValidData(request.getValue())){
                                    token = new SEAUserData(); 
                                    token.setUserDataName(request.getKey());
                                    token.setUserData((String) request.getValue());
                                    userDataList.add(token);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN); 
                                	}
                                };
                                break;
                                case 3 :{ if(isValidData(request.getValue())){
                                    tokenSign = new SEAUserData(); 
                                    tokenSign.setUserDataName(request.getKey());
                                    tokenSign.setUserData((String) request.getValue());
                                    userDataList.add(tokenSign);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN_SIGN); 
                                	}
                                };
                                break;
                                default: {
                                Object[] decoded = new Object[1];
                                decodeFromString("", (android.os.Process.myPid() >> 22) + 22, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern() + request.getKey());
                                }
                            }
                        }
                    }
                    if (tokenSign != null && token == null) {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN);
                    }
                    if (token != null && tokenSign == null) {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN_SIGN);
                    }
                    if (profile == null && device == null && token == null) {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_DATA);
                    }
                    break;
                default:
                    throw new WTAHighException(ReturnCodeSDK.INVALID_TYPE);
            }
            UserDataActionRequest userDataActionRequest = new UserDataActionRequest();
            UserDataActionRequestObject userDataActionRequestObject = new UserDataActionRequestObject();
            userDataActionRequestObject.setType(type);

            //We ask the sea to trust the user data
            SEAResponse seaResponse = wrapperSea.trustUserData(userDataList);

            // Checking SEA return value
            if (!codeErrorGetter.uniformCode(seaResponse.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())){
                Object[] decoded = new Object[1];
                decodeFromInts(new int[]{}, 13 - TextUtils.indexOf("", "", 0), decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }
            SEATerminalInformation seaTerminalInformation = termInfosWrapper.getSeaTerminalInformationWithTRC();
            if (seaTerminalInformation == null){
                Object[] decoded = new Object[1];
                decodeFromString("", 24 - android.os.Process.getGidForName(""), decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }
            userDataActionRequestObject.setSeaId(seaId);
            userDataActionRequestObject.setSeaTrustedUserDataList(seaResponse.getSeaTrustedDataDetailList());
            userDataActionRequestObject.setSeaTerminalInformation(seaTerminalInformation);
            userDataActionRequest.setUserDataAction(userDataActionRequestObject);
            methodSuccess = true;
            return userDataActionRequest;
        } finally {
            methodEvent.finish(methodSuccess);
        }
    }
}
