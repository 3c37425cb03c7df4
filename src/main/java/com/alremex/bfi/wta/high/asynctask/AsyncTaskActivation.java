/*
 * Runs a device activation off the UI thread and reports progress, status, success or error as it
 * goes. Outside SAM3 mode it fetches a challenge key and then an authentication key from the
 * server and writes each through the Wrapper; in SAM3 mode it reuses a challenge response kept on
 * an Enrollment client. Both paths then run a test authentication with the user's PIN, send its
 * result to the server and mark the enrollment REGISTERED. Progress reaches the client two ways:
 * publishProgress hands it to onProgressUpdate on the UI thread, which copies it onto the
 * Enrollment, and static Enrollment triggers forward it to callbacks. Each failure is thrown as a
 * typed exception, and the catch blocks in doInBackground turn it into a return code and a numeric
 * status. Static flags on Business and Enrollment are set during a run and reset when it ends.
 */
package com.alremex.bfi.wta.high.asynctask;

import okhttp3.ResponseBody;

import android.os.AsyncTask;

import com.crypto.keys.cipherKey;
import com.crypto.keys.getRawKey;
import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.Client;
import com.alremex.bfi.wta.high.client.Enrollment;
import com.alremex.bfi.wta.high.client.TAActivationCallback;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorServer;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.TermInfosWrapper;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetAuthentKeyActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetChallengeKeyActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.TestAuthenticationRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetAuthentKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetChallengeKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.TestAuthenticationRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.TestAuthenticationResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetChallengeKeyActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.TestAuthenticationResponse;
import com.ta.android.business.Business;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ReflectiveLookup;

/**
 * The Integer progress values are published as three numbers: rounded percent, status code and the
 * tau02 flag.
 */
public class AsyncTaskActivation extends AsyncTask<Object, Integer,SdkCommonResponse>
{
    // Seeds used by the string decoders below
    private static long stringMask = 7342392928179684543L;
    /**
     * Used in two ways: XORed with a constant before being handed to getRawKey.expand, and passed
     * raw to the per-character reflective call in decryptRawString.
     */
    private static long rawStringSeed = 2690707800640094891L;

    /**
     * Reassigned with a decoded text in the constructor, at each doInBackground start, in
     * finalizeEnrolment and after a server error; getOrigin returns whichever value was assigned
     * last.
     */
    private String origin ;

    /**
     * Set from objects[5] on each run; onProgressUpdate only updates it when it is an Enrollment.
     */
    private Client client;
    private TaService taService;
    private CryptoEngineComponent cec;
    /**
     * Percentage kept as a double: derived from bytes downloaded and capped at 90, then set to 90,
     * 95 and 100 at fixed stages; it is rounded to an int each time it is published.
     */
    private double progress;
    /**
     * Numeric status: 5 at start, 6 once keys are in place, 0 on success, 7 on an activation
     * failure, 91 for network, 94 to 98 for specific server codes and 99 for technical errors;
     * onProgressUpdate maps it to a high-level code.
     */
    private int statusActivation;
    /**
     * Reset to 0 at each run and set to 1 only when a server activation failure carries the
     * SEA_P_TAU_02 code; published as the third progress value.
     */
    private int tau02;

    /**
     * Sets origin to a decoded text, stores the service used for every server request and creates
     * a new CryptoEngineComponent.
     */
    public AsyncTaskActivation(TaService taService)
    {
        Object[] decoded = new Object[1];
        decryptString("", 12853, decoded);
        origin = ((String) decoded[0]).intern();
        this.taService = taService;
        this.cec = new CryptoEngineComponent();
    }

    /**
     * Expects exactly seven arguments in this order: Wrapper, user identifier String,
     * SEATrustedData holding the ciphered PIN (may be null), TermInfosWrapper, Business, Client
     * and Boolean useSam3. A wrong type fails in the casts before the inner try, so no error
     * callback fires, but the outer finally still resets the static flags.
     */
    @Override
    public SdkCommonResponse doInBackground(Object... objects)
    {
        Object[] decoded = new Object[1];
        decryptRawString("", 1, decoded);
        // Appended to the thread name in the monitor log whenever cancellation is detected.
        String cancelMessage = ((String) decoded[0]).intern();
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.DO_IN_BACKGROUND);
        decoded = new Object[1];
        decryptString("", 12853, decoded);
        origin = ((String) decoded[0]).intern();
        // Marks a run as active for other code; the outer finally clears it whatever the outcome.
        Business.isActivationInProgress = true;
        // Becomes true only after finalizeEnrolment succeeds and is what the monitor event is
        // finished with.
        boolean success = false;
        try
        {
            String threadName = Monitor.Method.ACTIVATE_THREAD.getName();
            // Status 5 with progress 0 is published before any network call, so the client sees
            // the start right away.
            statusActivation = 5;
            progress = 0;
            tau02 = 0;
            publishProgress((int) Math.round(progress), statusActivation, tau02);
            Enrollment.triggerOnProgressUpdate(0);
            Enrollment.triggerOnStatusUpdate(TAActivationCallback.ProfileActivationStatus.DOWNLOAD_CONF_SDK_IN_PROGRESS.name());
            Wrapper wrapper = (Wrapper) objects[0];
            String userIdentifier = (String) objects[1];
            SEATrustedData sam3Sea = (SEATrustedData) objects[2];
            TermInfosWrapper termInfosWrapper = (TermInfosWrapper) objects[3];
            Business business = (Business) objects[4];
            this.client = (Client) objects[5];
            Boolean useSam3 = (Boolean) objects[6];

            // Filled either by the success branch or by exactly one catch block, then returned.
            SdkCommonResponse response = new SdkCommonResponse();
            CodeErrorGetter getter = new CodeErrorGetter();
            // Starts as an empty object, so its getters still have a receiver if the SAM3 branch
            // runs with a client that is not an Enrollment and nothing is assigned.
            GetChallengeKeyActionResponseObject getChallengeKeyAction = new GetChallengeKeyActionResponseObject();
            TestAuthenticationResponseObject testAuthenticationAction = new TestAuthenticationResponseObject();

            try
            {
                // Cancellation is checked before each step. ACTIVATION_CANCELED is thrown as a
                // WTAHighException, whose catch skips the error callback for that code.
                if (isCancelled())
                {
                    monitorEvent.appendMessage(threadName + cancelMessage);
                    throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                }

                // The identifier comes from the Business singleton, not from objects[1].
                String identifier = Business.getInstance().getCurrentIdentifier();
                // A null or empty identifier stops the run before any server call; the catch for
                // WTALowException turns it into an error callback.
                if (identifier == null || identifier.equals(""))
                {
                    decoded = new Object[1];
                    decryptString("", 54829, decoded);
                    StringBuilder message = new StringBuilder().append(((String) decoded[0]).intern());
                    decoded = new Object[1];
                    // Only the second part of the log message differs between an empty and a null
                    // identifier.
                    if (identifier != null)
                        decryptRawString("", 1, decoded);
                    else
                        decryptString("", 19301, decoded);
                    monitorEvent.appendMessage(message.append(((String) decoded[0]).intern()).toString());
                    decoded = new Object[1];
                    decryptRawString("", 1, decoded);
                    throw new WTALowException(((String) decoded[0]).intern());
                }

                // Without SAM3 both keys are fetched from the server and written locally; with
                // SAM3 the challenge response stored on the Enrollment is reused.
                if (!useSam3)
                {
                    if (isCancelled())
                    {
                        monitorEvent.appendMessage(threadName + cancelMessage);
                        throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                    }
                    // Throws WTAServerException when the server answers with a non-OK code, which
                    // the server catch below maps to a status.
                    getChallengeKeyAction = getChallengeKeyAction(
                            termInfosWrapper,
                            taService,
                            identifier);

                    if (isCancelled())
                        throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);

                    // The wrapper's return code is normalised through uniformCode before
                    // comparison, so differently formatted OK codes still match; any other code
                    // raises a WTALowException.
                    if (!getter.uniformCode(wrapper.writeChallengeKey(getChallengeKeyAction.getSeaTrustedChallengeKey()).getReturnCode()).equals(ReturnCodeSDK.OK.getCode()))
                    {
                        decoded = new Object[1];
                        decryptRawString("", 1, decoded);
                        throw new WTALowException(((String) decoded[0]).intern());
                    }

                    if (isCancelled())
                        throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);

                    // Downloads the whole authentication key into memory; progress moves up to 90
                    // during this download.
                    InputStream getAuthentKeyAction = getAuthentKeyAction(
                            termInfosWrapper,
                            taService,
                            identifier);
                    // Status 6 is published with the progress reached by the download.
                    statusActivation = 6;
                    publishProgress((int) Math.round(progress), statusActivation, tau02);

                    if (isCancelled())
                    {
                        monitorEvent.appendMessage(threadName + cancelMessage);
                        throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                    }

                    // The downloaded stream is handed to the wrapper, and a non-OK code raises a
                    // WTALowException with the same text that the low-level catch later maps to
                    // FAILED_AKEY_WRITING.
                    if (!getter.uniformCode(wrapper.writeAuthentKey(getAuthentKeyAction).getReturnCode()).equals(ReturnCodeSDK.OK.getCode()))
                    {
                        decoded = new Object[1];
                        decryptString("", 54331, decoded);
                        throw new WTALowException(((String) decoded[0]).intern());
                    }
                }
                else {
                    // This branch runs only for an Enrollment client; otherwise the empty
                    // challenge object created above is used from here on.
                    if (client instanceof Enrollment)
                    {
                        Enrollment enrollment = (Enrollment) client;
                        if (isCancelled())
                        {
                            monitorEvent.appendMessage(threadName + cancelMessage);
                            throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                        }
                        // This object is stored by the server-failure catch after an earlier
                        // attempt, and cleared after a successful one.
                        getChallengeKeyAction = enrollment.getGetChallengeKeyActionResponseObject();
                        // No download happens on this path, so progress jumps straight to 90.
                        progress = 90;
                        statusActivation = 6;
                        publishProgress((int) Math.round(progress), statusActivation, tau02);
                    }
                }

                // Both paths meet here before the test authentication.
                Enrollment.triggerOnProgressUpdate(90);
                Enrollment.triggerOnStatusUpdate(TAActivationCallback.ProfileActivationStatus.INSTALLATION_CONF_IN_PROGRESS.name());

                SEAAuthData seaAuthData = new SEAAuthData();
                SEAPinData seaPUser = new SEAPinData();
                // The PIN is deciphered only when trusted data with a payload was passed;
                // otherwise an empty SEAPinData is used.
                if (sam3Sea != null && sam3Sea.getData() != null)
                    seaPUser = wrapper.decipherPin(sam3Sea);

                // A null PIN is replaced by an empty string so the auth data never carries null.
                if (seaPUser.getPin() == null)
                    seaPUser.setPin("");

                seaAuthData.setPin(seaPUser.getPin());
                seaAuthData.setAuthContext(getChallengeKeyAction.getSeaAuthContext());

                if (isCancelled())
                {
                    monitorEvent.appendMessage(threadName + cancelMessage);
                    throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                }

                // Produces the trusted data that testAuthenticationAction sends to the server; it
                // needs both contexts from the challenge response and the auth data built above.
                SEAResponse ciphering = wrapper.testAuthentication(
                        getChallengeKeyAction.getSeaTrustedAuthContext(),
                        getChallengeKeyAction.getSeaAuthContext(),
                        seaAuthData);

                // A non-OK code raises a WTALowException whose text the low-level catch maps to
                // TEST_AUTHENTICATION_ERROR.
                if (!getter.uniformCode(ciphering.getReturnCode()).equals(ReturnCodeSDK.OK.getCode()))
                {
                    decoded = new Object[1];
                    decryptString("", 42131, decoded);
                    monitorEvent.appendMessage(((String) decoded[0]).intern());
                    decoded = new Object[1];
                    decryptString("", 5009, decoded);
                    throw new WTALowException(((String) decoded[0]).intern());
                }

                // Sends the local result to the server; a non-OK reply is thrown as
                // WTAServerException.
                testAuthenticationAction = testAuthenticationAction(termInfosWrapper, taService, identifier, ciphering);
                List<SEAClearData> seaClearData = testAuthenticationAction.getSeaClearDataList();

                // The clear data list is stored on the client only when the server returned one.
                if (seaClearData != null)
                    ((Enrollment)client).setResponseTestAuthent(testAuthenticationAction.getSeaClearDataList());

                // A false result from setEnrollmentStatus becomes a WTALowException that the
                // low-level catch maps to FAILED_FINALIZING_ACTIVATION.
                if (!finalizeEnrolment(identifier))
                {
                    decoded = new Object[1];
                    decryptRawString("", 1, decoded);
                    monitorEvent.appendMessage(((String) decoded[0]).intern());
                    decoded = new Object[1];
                    decryptString("", 35401, decoded);
                    throw new WTALowException(((String) decoded[0]).intern());
                }

                ReturnCodeSDK sdkSuccess = ReturnCodeSDK.OK;
                response.setSdkReturnCode(sdkSuccess.getCode());
                response.setSdkReturnLabel(sdkSuccess.getLabel());
                // Set before the callbacks below, so the monitor event records success even if a
                // later callback throws.
                success = true;

                progress = 100;
                statusActivation = 0;
                publishProgress((int) Math.round(progress), statusActivation, tau02);

                // The success callback fires only if the timer callback was not reached first; the
                // flag set next records that success was reported.
                if(!Enrollment.isTimerCallbackReached)
                {
                    Enrollment.isSuccessCallbackReached = true;
                    Enrollment.triggerOnProgressUpdate(100);
                    Enrollment.triggerOnStatusUpdate(TAActivationCallback.ProfileActivationStatus.ACTIVATION_FINISHED.name());
                    // Each SEAClearData key and value is copied, in list order, into an
                    // SdkDataResponse; a null list yields an empty list passed to the success
                    // callback.
                    List<SEAClearData> seaClearDataList = testAuthenticationAction.getSeaClearDataList();
                    ArrayList<SdkDataResponse> testAuthentResponse = new ArrayList<SdkDataResponse>();
                    SdkDataResponse sdkDataResponse;
                    if(seaClearDataList != null)
                        for(SEAClearData data : seaClearDataList)
                        {
                            sdkDataResponse = new SdkDataResponse();
                            sdkDataResponse.setKey(data.getKey());
                            sdkDataResponse.setValue(data.getValue());
                            testAuthentResponse.add(sdkDataResponse);
                        }
                    Enrollment.triggerOnActivationSuccess(testAuthentResponse);
                }

                // Clear the challenge response kept after an activation failure
                if (client instanceof Enrollment)
                {
                    ((Enrollment) client).setGetChallengeKeyActionResponseObject(null);
                }
            }
            catch (WTALowException e)
            {
                // The response gets ERROR_TECHNICAL and status 99, while the callback gets a code
                // chosen from the failing step named by getMethodeLow.
                monitorEvent.appendMessage(e.getMethodeLow());
                ReturnCodeSDK sdkLow = ReturnCodeSDK.ERROR_TECHNICAL;
                response.setSdkReturnCode(sdkLow.getCode());
                response.setSdkReturnLabel(sdkLow.getLabel());
                statusActivation = 99;
                String methodeLow = e.getMethodeLow();

                // Map the failing step to the error reported to the callback
                ReturnCodeSDK sdkMethod = null;
                // Each check runs only while nothing has matched, so the first match wins. For
                // example, when methodeLow equals the text built from seed 54331, which is the
                // text thrown when writeAuthentKey fails, the callback gets FAILED_AKEY_WRITING.
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                if (methodeLow.equals(((String) decoded[0]).intern()))
                    sdkMethod = ReturnCodeSDK.IDENTIFIER_ERROR;
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                if (sdkMethod == null && methodeLow.equals(((String) decoded[0]).intern()))
                    sdkMethod = ReturnCodeSDK.TERMINAL_INFORMATION_ERROR;
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                if (sdkMethod == null && methodeLow.equals(((String) decoded[0]).intern()))
                    sdkMethod = ReturnCodeSDK.FAILED_CKEY_WRITING;
                decoded = new Object[1];
                decryptString("", 54331, decoded);
                if (sdkMethod == null && methodeLow.equals(((String) decoded[0]).intern()))
                    sdkMethod = ReturnCodeSDK.FAILED_AKEY_WRITING;
                decoded = new Object[1];
                decryptString("", 5009, decoded);
                if (sdkMethod == null && methodeLow.equals(((String) decoded[0]).intern()))
                    sdkMethod = ReturnCodeSDK.TEST_AUTHENTICATION_ERROR;
                decoded = new Object[1];
                decryptString("", 35401, decoded);
                if (sdkMethod == null && methodeLow.equals(((String) decoded[0]).intern()))
                    sdkMethod = ReturnCodeSDK.FAILED_FINALIZING_ACTIVATION;
                // A step that matches none of the texts falls back to ERROR_TECHNICAL.
                if (sdkMethod == null)
                    sdkMethod = sdkLow;

                Enrollment.triggerOnActivationError(sdkMethod.getCode(), sdkMethod.getLabel());

            } catch (WTAHighException e) {
                // Status becomes 91 for network errors and 99 for technical ones; other reasons,
                // such as cancellation, leave the status as it was.
                decoded = new Object[1];
                decryptString("", 48221, decoded);
                monitorEvent.appendMessage(e.getraison().getCode() + ((String) decoded[0]).intern() + e.getraison().getLabel());
                if(e.getraison().equals(ReturnCodeSDK.ERROR_NETWORK)){
                    statusActivation = 91;
                }
                else if (e.getraison().equals(ReturnCodeSDK.ERROR_TECHNICAL)){
                    statusActivation = 99;
                }
                response.setSdkReturnCode(e.getraison().getCode());
                response.setSdkReturnLabel(e.getraison().getLabel());
                // A cancellation is not reported as an error; every other reason reaches the error
                // callback.
                if(!e.getraison().equals(ReturnCodeSDK.ACTIVATION_CANCELED))
                    Enrollment.triggerOnActivationError(response.getSdkReturnCode(), response.getSdkReturnLabel());
            } catch (WTAServerException e) {
                // The server's own code and label are logged, then its normalised code is
                // translated to an SDK code through ServerCodeMap.
                StringBuilder message = new StringBuilder();
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                message.append(((String) decoded[0]).intern()).append(e.getReturnCode());
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                monitorEvent.appendMessage(message.append(((String) decoded[0]).intern()).append(e.getLabelServer()).toString());
                ReturnCodeSDK sdkServer = ServerCodeMap.get(e.uniformCode());
                response.setSdkReturnCodeAndLabel(sdkServer);
                // Maps the translated code to the published status, with 99 for any code not
                // listed.
                switch (sdkServer)
                {
                    case ERROR_CHECKVERSION_FORCE:
                        statusActivation = 94;
                        break;
                    case ERROR_SERVER_MAINTENANCE:
                        statusActivation = 95;
                        break;
                    case ERROR_LOCKED_STATUS:
                        statusActivation = 96;
                        break;
                    case ERROR_TIMEOUT:
                        statusActivation = 97;
                        break;
                    case ERROR_REVOKED_STATUS:
                        statusActivation = 98;
                        break;
                    case WARNING_ACTIVATION_FAILURE:
                    case ERROR_ACTIVATION_FAILURE:
                        // Keep the challenge response so that the activation can be retried
                        if (client instanceof Enrollment)
                        {
                            ((Enrollment) client).setGetChallengeKeyActionResponseObject(getChallengeKeyAction);
                        }
                        // Status 7 marks a failure that may be retried, with the challenge
                        // response kept above.
                        statusActivation = 7;
                        // The normalised server code is compared with SEA_P_TAU_02; only that code
                        // sets the third published value to 1.
                        if (getter.uniformCode(e.getReturnCode()).equals(CodeErrorServer.SEA_P_TAU_02.getValue()))
                        {
                            tau02 = 1;
                        }
                        break;
                    default:
                        statusActivation = 99;
                        break;
                }
                Enrollment.triggerOnActivationError(response.getSdkReturnCode(), response.getSdkReturnLabel());
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                origin = ((String) decoded[0]).intern();
            }
            catch (IntegrityException e)
            {
                // The response carries ERROR_TECHNICAL, but the callback gets the code carried by
                // the exception itself.
                monitorEvent.appendMessage(e.getMessage());
                ReturnCodeSDK sdkTech = ReturnCodeSDK.ERROR_TECHNICAL;
                response.setSdkReturnCode(sdkTech.getCode());
                response.setSdkReturnLabel(sdkTech.getLabel());
                Enrollment.triggerOnActivationError(e.getReturnCodeSDK().getCode(), e.getReturnCodeSDK().getLabel());

            } catch (Exception e) {

                // Catches everything else thrown in the inner try, for example a
                // NullPointerException from unboxing a null useSam3, and reports it as a technical
                // error.
                monitorEvent.appendMessage(e.getMessage());
                ReturnCodeSDK sdkTech = ReturnCodeSDK.ERROR_TECHNICAL;
                response.setSdkReturnCode(sdkTech.getCode());
                response.setSdkReturnLabel(sdkTech.getLabel());
                Enrollment.triggerOnActivationError(sdkTech.getCode(), sdkTech.getLabel());

            } finally
            {
                // Publishes the final progress and status once more, so onProgressUpdate sees the
                // outcome, such as 0 on success or 99 on a technical error.
                publishProgress((int) Math.round(progress), statusActivation, tau02);
            }

            return response;
        }
        finally
        {
            // Resets the shared static state and drops the callback so the next run starts clean;
            // this runs even when the argument casts fail.
            Enrollment.isTimerCallbackReached = false;
            Enrollment.isSuccessCallbackReached = false;
            Business.isActivationInProgress = false;
            Enrollment.isErrorCallbackReached = false;
            Enrollment.activationCallback = null;
            Enrollment.timerValue = null;
            monitorEvent.finish(success);
        }

    }

    /**
     * Runs on the UI thread. The status is read from the field as it stands when this runs rather
     * than from values[1], while progress and tau02 come from values[0] and values[2].
     */
    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if(client instanceof Enrollment) {
            // The integer status is turned into a string, normalised and mapped to a high-level
            // error code before being set on the client.
            CodeErrorGetter getter = new CodeErrorGetter();
            ((Enrollment) client).setStatusActivation(getter.getErrorCodeHigh(getter.uniformCode(String.valueOf(statusActivation))));
            ((Enrollment) client).setProgress(values[0]);
            ((Enrollment) client).setTau02(values[2]);
        }
    }

    // Decodes an obfuscated string; the result is stored in out[0]
    private static void decryptString(String s, int seed, Object[] out) {
        // Works in two passes over the input characters: the first computes a long per character
        // through a reflective call and masks it, and the second narrows each long to a char.
        try {
            // A null input leaves chars null, so the length read below throws; the outer catch
            // passes that exception on through rethrow.
            char[] chars = s != null ? s.toCharArray() : null;
            cipherKey key = new cipherKey();
            key.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            char[] result = new char[length];
            try {
                key.index = 0;
                while (key.index < chars.length) {
                    int index = key.index;
                    // Each reflective method is looked up once and cached in
                    // ReflectiveLookup.methodCache under a fixed integer key, so later calls skip
                    // the class load and lookup.
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object method = cache.get(1088627875);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(0, 22, (char) 34585))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(1088627875, method);
                    }
                    // Computes the value for one character from the character and the key object,
                    // which is passed for both object parameters.
                    long value = (Long) ((Method) method).invoke(null, (int) chars[index], key, key);
                    // The stored mask is XORed with a constant first, and the result is XORed onto
                    // each value.
                    values[index] = value ^ (stringMask ^ 0xeec7ca2282ff1762L);
                    method = cache.get(1076938702);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(0, 22, (char) 34585))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1076938702, method);
                    }
                    ((Method) method).invoke(null, key, key);
                }
                // The index is reset so the second pass walks the same positions again.
                key.index = 0;
                while (key.index < chars.length) {
                    int index = key.index;
                    // Keeps only the low 16 bits of each computed long.
                    result[index] = (char) (int) values[index];
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object method = cache.get(1076938702);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(0, 22, (char) 34585))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1076938702, method);
                    }
                    ((Method) method).invoke(null, key, key);
                }
            } catch (Throwable e) {
                // Reflective calls wrap the real error, so the cause is thrown when present and
                // callers see the underlying exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(e);
        }
    }

    // Decodes an obfuscated string whose first four characters hold the key; the result is stored in out[0]
    private static void decryptRawString(String s, int seed, Object[] out) {
        // Every character from index 4 on is XORed with one of the first four characters and then
        // passed through a reflective call.
        try {
            char[] chars = s != null ? s.toCharArray() : null;
            getRawKey key = new getRawKey();
            // Returns the working buffer, whose first four characters are left as they are.
            char[] result = getRawKey.expand(rawStringSeed ^ 0xb0e6fa91a41da5feL, chars, seed);
            // Starts at 4 so the first four characters stay unchanged and can serve as the
            // repeating key.
            key.index = 4;
            try {
                while (key.index < result.length) {
                    int index = key.index;
                    // The position relative to the payload is also stored on the key object before
                    // the reflective call.
                    int position = key.position = index - 4;
                    // Picks the key character by index modulo 4; for example, index 9 uses
                    // result[1] with position 5.
                    long mixed = result[index] ^ result[index % 4];
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object method = cache.get(1096631336);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(0, 22, (char) 34585))
                                .getMethod("", long.class, long.class, long.class);
                        cache.put(1096631336, method);
                    }
                    // The new character is computed from the mixed value, the payload position and
                    // the raw seed.
                    result[index] = (Character) ((Method) method).invoke(null, mixed, (long) position, rawStringSeed);
                    method = cache.get(-128428293);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(0, 22, (char) 34585))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-128428293, method);
                    }
                    ((Method) method).invoke(null, key, key);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four leading characters, so the output has result.length minus 4
            // characters.
            out[0] = new String(result, 4, result.length - 4);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Asks the Business singleton to set the enrollment status to REGISTERED and returns its
     * boolean result. The monitor event is finished with that result, or with false when the call
     * throws, in which case the throwable is rethrown.
     */
    private boolean finalizeEnrolment(String identifier) throws IntegrityException {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.DO_IN_BACKGROUND);
        Object[] decoded = new Object[1];
        decryptString("", 12853, decoded);
        origin = ((String) decoded[0]).intern();
        boolean registered;
        try
        {
            registered = Business.getInstance().setEnrollmentStatus(Business.Status.REGISTERED);
        }
        catch (Throwable e)
        {
            monitorEvent.finish(false);
            throw e;
        }
        monitorEvent.finish(registered);
        return registered;
    }

    /**
     * Requests the authentication key using terminal information without TRC, streams the body
     * into memory in 16384-byte chunks and returns it as a stream. A cancellation check runs on
     * every chunk. Any result that is not exactly 770048 bytes raises WTAServerException with
     * UNEXPECTED_DATA.
     */
    private InputStream getAuthentKeyAction(TermInfosWrapper termInfosWrapper, TaService taService, String identifier) throws WTAHighException, WTALowException, WTAServerException, IOException {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.GET_CHALLENGE_KEY_ACTION);
        InputStream inStream;
        try
        {
            GetAuthentKeyActionRequestObject requestObject = new GetAuthentKeyActionRequestObject();
            GetAuthentKeyActionRequest getAuthentKeyActionRequest = new GetAuthentKeyActionRequest();
            SEATerminalInformation terminal = termInfosWrapper.getSeaTerminalInformation();

            // Without terminal information no request is sent and a WTALowException is thrown.
            if(terminal == null)
            {
                Object[] decoded = new Object[1];
                decryptRawString("", 1, decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }

            requestObject.setSeaId(identifier);
            requestObject.setSeaTerminalInformation(terminal);
            getAuthentKeyActionRequest.setGetAuthentKeyAction(requestObject);
            final int BUFFER_SIZE = 16384;
            ByteArrayOutputStream output;
            try
            {
                // The call runs synchronously, which this background thread allows.
                ResponseBody body = (ResponseBody) taService.getApi().getAuthentKeyAction(getAuthentKeyActionRequest).execute().body();
                // A null body throws here and is reported by the generic catch below as
                // ERROR_NETWORK.
                Objects.requireNonNull(body);
                InputStream downloadStream = body.source().inputStream();
                output = new ByteArrayOutputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead;
                int bytesCursor = 0;
                while ((bytesRead = downloadStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    if(isCancelled())
                    {
                        throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                    }
                    output.write(buffer, 0, bytesRead);
                    bytesCursor += bytesRead;
                    // Progress is measured against the expected total of 770048 bytes; for
                    // example, after 385024 bytes it is 50.0.
                    progress = bytesCursor * 100 / 770048.0;

                    // Capped at 90 so the download stage never reports more than the stages that
                    // follow.
                    if(progress > 90 )
                        progress = 90;

                    publishProgress((int) Math.round(progress), statusActivation, tau02);
                    Enrollment.triggerOnProgressUpdate((int) Math.round(progress));
                }
                output.flush();
            }
            catch (WTAHighException e)
            {
                // A cancellation is rethrown unchanged so it is not turned into a network error.
                monitorEvent.appendMessage(e.getMessage());
                throw e;
            }
            catch(Exception e)
            {
                // Any other failure during the download, including the null-body case, becomes
                // ERROR_NETWORK.
                monitorEvent.appendMessage(e.getMessage());
                ReturnCodeSDK sdkHigh = ReturnCodeSDK.ERROR_NETWORK;
                throw new WTAHighException(sdkHigh);
            }
            byte[] updatedBuffer = output.toByteArray();
            // available() on a ByteArrayInputStream returns the bytes not yet read, which here is
            // the full downloaded length.
            inStream = new ByteArrayInputStream(updatedBuffer);

            if(inStream.available() != 770048)
            {
                Object[] decoded = new Object[1];
                decryptRawString("", 1, decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                ReturnCodeSDK sdkCode = ReturnCodeSDK.UNEXPECTED_DATA;
                String code = sdkCode.getCode();
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                throw new WTAServerException(code, ((String) decoded[0]).intern(), sdkCode.getLabel());
            }
        }
        catch (Throwable e)
        {
            // Finishes the monitor event and passes the original throwable on.
            monitorEvent.finish(false);
            throw e;
        }
        monitorEvent.finish(false);
        return inStream;
    }

    /**
     * Requests the challenge key using terminal information with TRC. A missing terminal raises
     * WTALowException, and a failed or empty response becomes ERROR_NETWORK. A response whose
     * return code is not OK raises WTAServerException with the server's code and label.
     */
    private GetChallengeKeyActionResponseObject getChallengeKeyAction(TermInfosWrapper termInfosWrapper, TaService taService, String identifier) throws WTAHighException, WTALowException, WTAServerException {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.GET_CHALLENGE_KEY_ACTION);
        GetChallengeKeyActionResponse getChallengeKeyActionResponse = null;
        CodeErrorGetter getter = new CodeErrorGetter();
        try
        {
            GetChallengeKeyActionRequestObject reqObj = new GetChallengeKeyActionRequestObject();
            GetChallengeKeyActionRequest getChallengeKeyActionRequest = new GetChallengeKeyActionRequest();
            SEATerminalInformation terminal = termInfosWrapper.getSeaTerminalInformationWithTRC();

            if(terminal != null) {
                reqObj.setSeaId(identifier);
                reqObj.setSeaTerminalInformation(terminal);
                getChallengeKeyActionRequest.setGetChallengeKeyAction(reqObj);

                try
                {
                    // Checked once more just before the blocking call, so a cancellation made
                    // while the request was being built still takes effect.
                    if(isCancelled())
                    {
                        throw new WTAHighException(ReturnCodeSDK.ACTIVATION_CANCELED);
                    }
                    getChallengeKeyActionResponse = (GetChallengeKeyActionResponse) taService.getApi().getChallengeKeyAction(getChallengeKeyActionRequest).execute().body();
                    // An empty body is treated like an I/O failure so it is reported as
                    // ERROR_NETWORK.
                    if(getChallengeKeyActionResponse == null)
                    {
                        Object[] decoded = new Object[1];
                        decryptString("", 54617, decoded);
                        throw new IOException(((String) decoded[0]).intern());
                    }

                }
                catch(IOException e)
                {
                    monitorEvent.appendMessage(e.getMessage());
                    throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                }
                catch(WTAHighException e)
                {
                    // Rethrown as is so cancellation keeps its own code.
                    monitorEvent.appendMessage(e.getMessage());
                    throw e;
                }
            }
            else
            {
                Object[] decoded = new Object[1];
                decryptRawString("", 1, decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }


        } catch (Throwable e)
        {
            monitorEvent.finish(false);
            throw e;
        }


        GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject;
        // The return-code check is in its own try so a rejected response also finishes the monitor
        // event with false.
        try
        {
            // A null response object makes the next line throw; the exception reaches
            // doInBackground and is reported as ERROR_TECHNICAL.
            getChallengeKeyActionResponseObject = getChallengeKeyActionResponse.getResponse();

            // Normalised through uniformCode before comparison with the server OK value.
            if(!getter.uniformCode(getChallengeKeyActionResponseObject.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                Object[] decoded = new Object[1];
                decryptRawString("", 1, decoded);
                throw new WTAServerException(getChallengeKeyActionResponseObject.getReturnCode(), ((String) decoded[0]).intern(), getChallengeKeyActionResponseObject.getReturnLabel());
            }
        }
        catch (Throwable e)
        {
            monitorEvent.finish(false);
            throw e;
        }

        monitorEvent.finish(true);
        return  getChallengeKeyActionResponseObject;
    }

    /**
     * Sends the trusted data produced by the local test authentication together with terminal
     * information without TRC. Transport failures and empty bodies become ERROR_NETWORK, and a
     * non-OK return code raises WTAServerException.
     */
    private TestAuthenticationResponseObject testAuthenticationAction(TermInfosWrapper termInfosWrapper, TaService taService, String identifier, SEAResponse seaResponse) throws WTAHighException, WTALowException, WTAServerException {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.GET_CHALLENGE_KEY_ACTION);
        TestAuthenticationResponse testAuthenticationResponse = new TestAuthenticationResponse();
        TestAuthenticationResponseObject testAuthenticationResponseObject = new TestAuthenticationResponseObject();
        CodeErrorGetter getter = new CodeErrorGetter();
        try
        {
            TestAuthenticationRequestObject requestObject = new TestAuthenticationRequestObject();
            TestAuthenticationRequest testAuthenticationRequest = new TestAuthenticationRequest();

            SEATerminalInformation terminal = termInfosWrapper.getSeaTerminalInformation();
            if(terminal != null) {
                requestObject.setSeaId(identifier);
                requestObject.setSeaTerminalInformation(terminal);
                // This is the trusted data returned by wrapper.testAuthentication in
                // doInBackground.
                requestObject.setSeaTrustedAuthData((seaResponse.getSeatrustedData()));
                testAuthenticationRequest.setTestAuthenticationAction(requestObject);

                try {
                    // Unlike getChallengeKeyAction, no cancellation check is made before this
                    // call.
                    testAuthenticationResponse = (TestAuthenticationResponse) taService.getApi().testAutenticationAction(testAuthenticationRequest).execute().body();
                    if(testAuthenticationResponse == null)
                    {
                        Object[] decoded = new Object[1];
                        decryptString("", 54617, decoded);
                        throw new IOException(((String) decoded[0]).intern());
                    }

                } catch (IOException e) {
                    monitorEvent.appendMessage(e.getMessage());
                    ReturnCodeSDK sdkHigh = ReturnCodeSDK.ERROR_NETWORK;
                    throw new WTAHighException(sdkHigh);
                }
            }
            else
            {
                Object[] decoded = new Object[1];
                decryptRawString("", 1, decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                decoded = new Object[1];
                decryptRawString("", 1, decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }

        } catch(Throwable e) {
            monitorEvent.finish(false);
            throw e;
        }

        try
        {
            testAuthenticationResponseObject = testAuthenticationResponse.getResponse();

            // Progress 95 is published before the return code is checked, so it appears even when
            // the server rejects the result.
            progress = 95;
            publishProgress((int) Math.round(progress), statusActivation, tau02);

            Enrollment.triggerOnProgressUpdate(95);

            // Normalised through uniformCode before comparison with the server OK value.
            if(!getter.uniformCode(testAuthenticationResponseObject.getReturnCode()).equals(CodeErrorServer.OK.getValue()))
            {
                Object[] decoded = new Object[1];
                decryptRawString("", 1, decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                decoded = new Object[1];
                decryptString("", 47351, decoded);
                throw new WTAServerException(testAuthenticationResponseObject.getReturnCode(), ((String) decoded[0]).intern(), testAuthenticationResponseObject.getReturnLabel());
            }
        }
        catch (Throwable e)
        {
            monitorEvent.finish(false);
            throw e;
        }

        monitorEvent.finish(true);
        return testAuthenticationResponseObject;
    }

    /**
     * Cancels with interruption; doInBackground also polls isCancelled between steps and during
     * the download.
     */
    public boolean cancel() {

        boolean resultCancel = super.cancel(true);

        return resultCancel;
    }

    /**
     * Returns the last text assigned to origin.
     */
    public String getOrigin() {
        return origin;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown as is and this method never returns normally.
        throw (T) thrown;
    }

}
