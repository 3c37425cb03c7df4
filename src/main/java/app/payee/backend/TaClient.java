/*
 * Wraps the SDK's Wrapper singleton, fetched once per context in the constructor, and maps each
 * SDK return-code string to a TaResultCode through errorFromCode. manageProfiles takes the longest
 * path: it asks for profiles with trusted tokens, and when the SDK reports none it asks again
 * without tokens, checks their statuses, may call retrieveSeaId to match locked profiles, and may
 * deactivate. The public mutable fields are shared state, and of these only keyboard is assigned
 * by a method here, in extractKeyboard. Each SDK call is logged through Timber with its return
 * code and label.
 */
package app.payee.backend;

import android.content.Context;

import com.alremex.bfi.wta.high.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import timber.log.Timber;

public final class TaClient {

    /**
     * Passed to wrapper.deactivate in manageProfiles; it is final and always true.
     */
    public final boolean deactivateAll = true;

    public final Context context;

    /**
     * Set by extractKeyboard from the last positionCVD entry; null until then.
     */
    public String keyboard;

    public String trustedToken;

    public String trustedTokenSign;

    public String lastValue = "";

    public final boolean verbose = true;

    public final Wrapper wrapper;

    /**
     * to identify a TA error
     */
    public static TaResultCode errorFromCode(String code) {
        // Linear scan over every constant: the first whose getCodeError equals code wins, and a
        // code that no constant carries falls back to ERROR99.
        TaResultCode[] values = TaResultCode.values();
        for (TaResultCode value : values) {
            if (Objects.equals(value.getCodeError(), code)) {
                return value;
            }
        }
        return TaResultCode.ERROR99;
    }

    public TaClient(Context context) {

        this.context = context;

        // The instance is kept and used for every later SDK call.
        Wrapper instance = Wrapper.getInstance(context);
        this.wrapper = instance;
    }

    /**
     * Builds 1-based position:value pairs joined by commas, e.g. [4, 7] gives "1:4,2:7", and an
     * empty list gives "". Each element is cast to Integer, so any other element type throws
     * ClassCastException.
     */
    public static String formatPinPositions(ArrayList pinPositions) {

        Timber.d("début formattage du code pin (" + pinPositions.size() + ')');
        Iterator pinPosition = pinPositions.iterator();
        int position = 1;
        String posString = "";
        while(true) {
            if (!pinPosition.hasNext()) {
                Timber.d("Formattage du code pin avant sub");
                String formatted;
                if (posString.length() > 0) {
                    // drops the trailing separator
                    formatted = posString.substring(0, posString.length() - 1);
                } else {
                    formatted = posString;
                }

                return formatted;
            }

            Object element = pinPosition.next();
            int pin = ((Integer) element).intValue();
            // Every pair ends with a comma, which is removed once iteration ends.
            posString = posString + position + ':' + pin + ',';
            ++position;
        }
    }

    /**
     * Manage profiles
     */
    public final Pair<TaResultCode, List<SdkProfile>> manageProfiles(String trustedToken, String trustedTokenSign) {

        Timber.d("début manageProfiles");

        // Appel getProfiles
        SdkCommonResponse response = this.requestProfiles(trustedToken, trustedTokenSign);

        Timber.d("TA getProfiles return code : %s Label : %s", response.getSdkReturnCode(), response.getSdkReturnLabel());

        String rc = response.getSdkReturnCode();
        // Stays empty on every path except an OK return code.
        List<SdkProfile> profiles = CollectionsKt.emptyList();
        TaResultCode errorCode;
        // An in-progress code returns at once, with no further SDK calls.
        if (Objects.equals(rc, ActivationStatus.METHOD_ALREADY_IN_PROGRESS.getCode())) {
            errorCode = errorFromCode(rc);
            return new Pair<>(errorCode, profiles);
        } else if (Objects.equals(rc, ActivationStatus.NO_PROFILES.getCode())) {
            // Traitement si pas encore de profile existant
            List<SdkProfile> userAgencies = this.requestProfiles("", "").getSdkProfileList();

            // The second, token-less request lists profiles: any ACTIVATED profile sets
            // foundActive, while a LOCKED profile sets foundLocked only if its seaId equals the
            // one retrieveSeaId reports.
            boolean foundActive = false;
            boolean foundLocked = false;
            for (SdkProfile userAgency : userAgencies) {
                if (Objects.equals(userAgency.getStatus(), "ACTIVATED")) {
                    foundActive = true;
                }
                // Because of short-circuiting, retrieveSeaId, itself an SDK call, runs only for
                // LOCKED profiles, once per such profile.
                if (!Objects.equals(userAgency.getStatus(), "LOCKED") || !Objects.equals(userAgency.getSeaId(), retrieveSeaId().getSecond())) {
                    continue;
                }
                foundLocked = true;
            }

            // A locked match takes priority: one matching LOCKED profile gives ERROR96 even when
            // another profile is ACTIVATED.
            if (foundLocked) {
                errorCode = TaResultCode.ERROR96; // Agences verrouillée ? => on ne peut rien faire
                return new Pair<>(errorCode, profiles);
            } else if (!foundActive) {

                // Pas de profile actif ni bloqué
                Timber.d("début deactivate");

                // Reached only when no profile is ACTIVATED and none matched as LOCKED, which
                // includes an empty list.
                SdkCommonResponse unlockAgency = this.wrapper.deactivate(this.deactivateAll);

                Timber.d("TA deactivate return code : %s Label : %s", unlockAgency.getSdkReturnCode(), unlockAgency.getSdkReturnLabel());
                // the deactivation outcome does not change the returned code
                Objects.equals(unlockAgency.getSdkReturnCode(), ActivationStatus.OK.getCode());
                // Whatever deactivate returned, the result is ERROR10's code run back through
                // errorFromCode.
                errorCode = errorFromCode(TaResultCode.ERROR10.getCodeError());
                return new Pair<>(errorCode, profiles);
            } else {
                // At least one ACTIVATED profile and no matching LOCKED one gives ERROR03.
                errorCode = errorFromCode(TaResultCode.ERROR03.getCodeError());
                return new Pair<>(errorCode, profiles);
            }
        } else if (Objects.equals(rc, ActivationStatus.OK.getCode())) {
            errorCode = errorFromCode(rc);
            profiles = response.getSdkProfileList();
        } else {
            // Any other SDK code is mapped as it is, with an empty profile list.
            errorCode = errorFromCode(rc);
        }

        return new Pair<>(errorCode, profiles);
    }

    public final TaResultCode checkSdk() {
        Timber.d("début checkSDK");

        SdkCommonResponse infos = this.wrapper.checkSDK("sdk-wta.properties");

        String rc = infos.getSdkReturnCode();
        Timber.d("TA checkSdk return code : %s Label : %s", infos.getSdkReturnCode(), infos.getSdkReturnLabel());

        List<SdkDataResponse> dataResponses = infos.getSdkDataResponseList();
        // With no data entries, the SDK return code decides the result.
        if (dataResponses == null || dataResponses.isEmpty()) {
            return errorFromCode(rc);
        }

        Iterator<SdkDataResponse> iterator = dataResponses.iterator();

        SdkDataResponse sr;
        // Scans for a TA_INF_01 entry; reaching the end without one falls back to the return code.
        do {
            if (!iterator.hasNext()) {
                return errorFromCode(rc);
            }

            sr = iterator.next();
        } while (!Objects.equals("TA_INF_01", sr.getKey()));

        // Any TA_INF_01 entry overrides the return code, even an OK one.
        return TaResultCode.ERROR999;
    }

    /**
     * Appends a contextId entry to the caller's own challenge list, so that list grows by one on
     * each call, then sends the whole list to wrapper.accept and maps its return code.
     */
    public final TaResultCode validateTransaction(String contextId, ArrayList challenge) {

        Timber.d("début validateTransaction");

        SdkRequest<String> ctxId = new SdkDataRequest();
        ctxId.setKey("contextId");
        ctxId.setValue(contextId);

        challenge.add(ctxId);

        SdkCommonResponse infos = this.wrapper.accept(challenge);

        Timber.d("TA accept return code : %s Label : %s", infos.getSdkReturnCode(), infos.getSdkReturnLabel());

        String rc = infos.getSdkReturnCode();
        return errorFromCode(rc);
    }

    public final SdkCommonResponse requestProfiles(String trustedToken, String trustedTokenSign) {

        // The non-short-circuit & reads both lengths, so both strings must be non-null; tokens are
        // sent only when both are non-empty, and otherwise getProfiles receives null instead of a
        // list.
        boolean isProvided = trustedToken.length() > 0 & trustedTokenSign.length() > 0;
        ArrayList sdkRequests = null;

        if (isProvided) {
            ArrayList hash = new ArrayList();

            SdkRequest<String> trustedTokenSdkReq = new SdkDataRequest();
            trustedTokenSdkReq.setKey("TRUSTED_TOKEN");
            trustedTokenSdkReq.setValue(trustedToken);

            SdkRequest<String> trustedTokenSignSdkReq = new SdkDataRequest();
            trustedTokenSignSdkReq.setKey("TRUSTED_TOKEN_SIGN");
            trustedTokenSignSdkReq.setValue(trustedTokenSign);

            hash.add(trustedTokenSdkReq);
            hash.add(trustedTokenSignSdkReq);
            sdkRequests = hash;
        }

        return this.wrapper.getProfiles(sdkRequests);
    }

    public final void extractKeyboard(SdkCommonResponse getInfos) {

        List<SdkDataResponse> dataResponse = getInfos.getSdkDataResponseList();
        if (dataResponse != null) {
            ArrayList<SdkDataResponse> keyboardResponses = new ArrayList<>();

            // Collects every positionCVD entry and then assigns each in turn, so the last one
            // wins; a null list or no match leaves keyboard unchanged.
            for (SdkDataResponse data : dataResponse) {
                if (Objects.equals("positionCVD", data.getKey())) {
                    keyboardResponses.add(data);
                }
            }

            for (SdkDataResponse keyboardResponse : keyboardResponses) {
                Timber.d("récupération du clavier");
                this.keyboard = keyboardResponse.getValue();
                Timber.d("clavier : %s", this.keyboard);
            }
        }
    }

    public final Pair<TaResultCode, String> retrieveSeaId() {

        Timber.d("début retrieveSeaId");

        // on prépare la requête
        ArrayList seaIdRequest = new ArrayList();

        // The request carries only the key, with no value set.
        SdkRequest<String> seaId = new SdkDataRequest();
        seaId.setKey("seaId");
        seaIdRequest.add(seaId);

        // Appel du service
        SdkCommonResponse response = this.wrapper.retrieveSSEInfo(seaIdRequest);
        Timber.d("TA retrieveSSEInfo return code : %s Label : %s", response.getSdkReturnCode(), response.getSdkReturnLabel());

        // Retour en erreur on retourne le code
        if (!Objects.equals(response.getSdkReturnCode(), ActivationStatus.OK.getCode())) {
            return new Pair<>(errorFromCode(response.getSdkReturnCode()), "");
        }

        // on charge le seaId
        String seaIdStr = "";
        List<SdkDataResponse> dataResponses = response.getSdkDataResponseList();
        if (dataResponses != null && !dataResponses.isEmpty()) {

            // If several seaId entries exist the last wins; with none the seaId stays empty while
            // the code still reports OK.
            for (SdkDataResponse sdr : dataResponses) {
                if (Objects.equals(sdr.getKey(), "seaId")) {
                    seaIdStr = sdr.getValue();
                }
            }
        }

        return new Pair<>(errorFromCode(response.getSdkReturnCode()), seaIdStr);
    }
}
