/*
 * Keeps the SDK's persistent state in the private SharedPreferences file named by STORE_NAME, with
 * every value written as JSON through one Gson instance. Three top-level keys link the profiles
 * together: PROFILE_LIST holds the identifiers in creation order, PROFILE + identifier holds each
 * profile's map, and CURRENT_IDENTIFIER points at one of them. Every write goes through addElement
 * or removeElement and is committed synchronously. Reads throw SafeException when stored JSON
 * cannot be parsed as the expected shape, while getKey, getAppName and the setters turn that
 * failure into null or false.
 */
package com.ta.android.business.safe;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ta.android.business.safe.exception.SafeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The TA safe: what the SDK keeps between runs (the profiles created by the enrolment with their
 * keys and statuses, the current profile, the server public key and the application name). Each
 * element is kept as JSON in the application's private storage; a profile is a map of
 * ProfileElement names to values, stored under PROFILE + identifier.
 * (The lost original kept these elements ciphered by the native safe of the security layer,
 * which has no stand-in here.)
 */
public class SafeTA {

    /**
     * The names are the SharedPreferences keys. PROFILE is only a prefix joined to the identifier
     * with no separator, so profile "abc" lives under "PROFILEabc". Renaming a constant leaves
     * data stored under the old key unreachable.
     */
    public enum SafeElement {
        CURRENT_IDENTIFIER, PROFILE_LIST, PROFILE, PUBLIC_KEY, APP_NAME, KEY;

        public String getName() {
            return name();
        }
    }

    /**
     * These names are the keys inside each profile's JSON map, so renaming one loses the values
     * already stored under the old name.
     */
    public enum ProfileElement {
        AUTHENT_KEY, REG_SERVER_CERTIFICATE, ENCRYPTED_PROFILE, RANDOM_ID, APP_NAME, SESSION_KEY, CHALLENGE_KEY,
        ENROLLMENT_STATUS, ENROLLMENT_DETAILS, ENROLLMENT_DATE, FINGERPRINT_STATUS, FINGERPRINT_VERSION, FINGERPRINT_DATE;

        public String getName() {
            return name();
        }
    }

    private static final String STORE_NAME = "SafeTA";

    private final SharedPreferences store;

    /**
     * Strings are stored as JSON strings, so the value abc is kept with its quotes, and reads
     * decode it back through the same Gson.
     */
    private final Gson gson = new Gson();

    public SafeTA(Context context) {
        this.store = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    // ------------------------------------------------------------------
    // Raw elements
    // ------------------------------------------------------------------

    public synchronized void addElement(String key, Object value) {
        // A null value removes the key instead of storing JSON null, so later reads see the
        // element as absent and return null or an empty list.
        if (value == null) {
            // commit writes before returning, so a read straight after this call sees the new
            // value.
            store.edit().remove(key).commit();
        } else {
            store.edit().putString(key, gson.toJson(value)).commit();
        }
    }

    public synchronized boolean removeElement(String key) {
        // Presence is checked before the removal, so the result tells whether anything was really
        // removed. Removing a missing key still commits and returns false.
        boolean present = store.contains(key);
        store.edit().remove(key).commit();
        return present;
    }

    private String getString(String key) throws SafeException {
        String json = store.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // A stored value that is not a JSON string, such as an object, fails here and is
            // reported with the key that held it.
            return gson.fromJson(json, String.class);
        } catch (JsonParseException e) {
            throw new SafeException(e.getMessage(), key);
        }
    }

    /**
     * Used by getters that declare no checked exception: an unreadable value is reported as
     * absent.
     */
    private String getStringOrNull(String key) {
        try {
            return getString(key);
        } catch (SafeException e) {
            return null;
        }
    }

    private List<String> getList(String key) throws SafeException {
        String json = store.getString(key, null);
        if (json == null) {
            // A missing list is a new mutable list, so createProfile and removeProfile can change
            // it and write it back.
            return new ArrayList<>();
        }
        try {
            List<String> list = gson.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
            // Gson returns null for the JSON literal null, which would otherwise reach callers
            // that iterate or add.
            return list != null ? list : new ArrayList<String>();
        } catch (JsonParseException e) {
            throw new SafeException(e.getMessage(), key);
        }
    }

    private Map<String, String> getProfile(String identifier) throws SafeException {
        String key = SafeElement.PROFILE.getName() + identifier;
        String json = store.getString(key, null);
        if (json == null) {
            // Null means no such profile; setProfileElements and setCurrentIdentifier use this to
            // refuse unknown identifiers.
            return null;
        }
        try {
            return gson.fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        } catch (JsonParseException e) {
            throw new SafeException(e.getMessage(), key);
        }
    }

    private String getProfileElement(String identifier, ProfileElement element) throws SafeException {
        Map<String, String> profile = getProfile(identifier);
        return profile != null ? profile.get(element.getName()) : null;
    }

    /** Sets elements of an existing profile (a missing profile is not created). */
    private synchronized boolean setProfileElements(String identifier, Map<String, String> values) {
        // The whole map is read, merged with the new values and written back. Doing this under the
        // instance lock keeps two setters from losing each other's entries.
        try {
            Map<String, String> profile = getProfile(identifier);
            if (profile == null) {
                return false;
            }
            profile.putAll(values);
            addElement(SafeElement.PROFILE.getName() + identifier, profile);
            return true;
        } catch (SafeException e) {
            // An unreadable profile is reported as false, the same as a missing one.
            return false;
        }
    }

    private boolean setProfileElement(String identifier, ProfileElement element, String value) {
        Map<String, String> values = new HashMap<>();
        values.put(element.getName(), value);
        return setProfileElements(identifier, values);
    }

    // ------------------------------------------------------------------
    // Profiles
    // ------------------------------------------------------------------

    /** Creates (or replaces) the profile named by the authentication server certificate. */
    public synchronized void createProfile(String identifier, String regServerCertificate, String encryptedProfile)
            throws SafeException {
        // The map is built fresh, so recreating an existing profile drops its keys and statuses
        // and gives it a new random id.
        Map<String, String> profile = new HashMap<>();
        profile.put(ProfileElement.REG_SERVER_CERTIFICATE.getName(), regServerCertificate);
        profile.put(ProfileElement.ENCRYPTED_PROFILE.getName(), encryptedProfile);
        profile.put(ProfileElement.RANDOM_ID.getName(), UUID.randomUUID().toString());
        addElement(SafeElement.PROFILE.getName() + identifier, profile);
        List<String> identifiers = getList(SafeElement.PROFILE_LIST.getName());
        // The identifier is added only once, so recreating a profile keeps its place in the list.
        if (!identifiers.contains(identifier)) {
            identifiers.add(identifier);
            addElement(SafeElement.PROFILE_LIST.getName(), identifiers);
        }
    }

    /** Creates a profile moved from the legacy store, which kept the encrypted profile only. */
    public synchronized void createProfile(String identifier, String encryptedProfile) throws SafeException {
        createProfile(identifier, null, encryptedProfile);
    }

    public synchronized void removeProfile(String identifier) throws SafeException {
        List<String> identifiers = getList(SafeElement.PROFILE_LIST.getName());
        // The list is rewritten even when the identifier was not in it.
        identifiers.remove(identifier);
        addElement(SafeElement.PROFILE_LIST.getName(), identifiers);
        removeElement(SafeElement.PROFILE.getName() + identifier);
        // The current identifier is cleared only when it named the removed profile. An unreadable
        // current value throws here after the profile is already gone.
        if (identifier != null && identifier.equals(getString(SafeElement.CURRENT_IDENTIFIER.getName()))) {
            resetCurrentIdentifier();
        }
    }

    public synchronized List<String> getIdentifierList() throws SafeException {
        return getList(SafeElement.PROFILE_LIST.getName());
    }

    /** The profiles as their random ids (what may be shown or logged instead of the identifiers). */
    public synchronized List<String> getIdentifierListWithRandomId() throws SafeException {
        List<String> randomIds = new ArrayList<>();
        for (String identifier : getList(SafeElement.PROFILE_LIST.getName())) {
            // A profile missing from storage adds null, so the result keeps the same length and
            // order as the identifier list.
            randomIds.add(getProfileElement(identifier, ProfileElement.RANDOM_ID));
        }
        return randomIds;
    }

    public String getRandomId(String identifier) throws SafeException {
        return getProfileElement(identifier, ProfileElement.RANDOM_ID);
    }

    // ------------------------------------------------------------------
    // Current profile
    // ------------------------------------------------------------------

    public String getCurrentIdentifier() throws SafeException {
        return getString(SafeElement.CURRENT_IDENTIFIER.getName());
    }

    /** Makes the profile current; false when no such profile exists. */
    public synchronized boolean setCurrentIdentifier(String identifier) throws SafeException {
        // Only a stored profile can become current. An unreadable profile throws SafeException
        // instead of returning false.
        if (identifier == null || getProfile(identifier) == null) {
            return false;
        }
        addElement(SafeElement.CURRENT_IDENTIFIER.getName(), identifier);
        return true;
    }

    public synchronized void resetCurrentIdentifier() {
        removeElement(SafeElement.CURRENT_IDENTIFIER.getName());
    }

    // ------------------------------------------------------------------
    // Keys
    // ------------------------------------------------------------------

    public String getSessionKey(String identifier) throws SafeException {
        return getProfileElement(identifier, ProfileElement.SESSION_KEY);
    }

    public void setSessionKey(String identifier, String sessionKey) {
        // The boolean result is dropped, so writing to a missing profile is silently ignored. The
        // same holds for setChallengeKey.
        setProfileElement(identifier, ProfileElement.SESSION_KEY, sessionKey);
    }

    public String getChallengeKey(String identifier) throws SafeException {
        return getProfileElement(identifier, ProfileElement.CHALLENGE_KEY);
    }

    public void setChallengeKey(String identifier, String challengeKey) {
        setProfileElement(identifier, ProfileElement.CHALLENGE_KEY, challengeKey);
    }

    /** The server public key (Base64) given by the configuration (read from the safe, as the profile keys). */
    public String getPublicKey() throws SafeException {
        return getString(SafeElement.PUBLIC_KEY.getName());
    }

    /** The key of the SDK's own ciphers (Base64), null before it is first made. */
    public String getKey() {
        // A null result makes Business.getKey generate a new random key, so an unreadable key is
        // replaced rather than reported.
        return getStringOrNull(SafeElement.KEY.getName());
    }

    public void setKey(String key) {
        addElement(SafeElement.KEY.getName(), key);
    }

    // ------------------------------------------------------------------
    // Application name
    // ------------------------------------------------------------------

    public String getAppName() {
        return getStringOrNull(SafeElement.APP_NAME.getName());
    }

    public String getAppName(String identifier) throws SafeException {
        // A null identifier returns null without reading storage.
        // Business.getTerminalInformationV1 then falls back to the safe-wide name from
        // getAppName().
        return identifier != null ? getProfileElement(identifier, ProfileElement.APP_NAME) : null;
    }

    // ------------------------------------------------------------------
    // Statuses
    // ------------------------------------------------------------------

    public String getEnrollmentStatus(String identifier) throws SafeException {
        return getProfileElement(identifier, ProfileElement.ENROLLMENT_STATUS);
    }

    public boolean setEnrollmentStatus(String identifier, String status, String details, String date) {
        // Status, details and date go into one merge, so they are written together or, for a
        // missing profile, not at all.
        Map<String, String> values = new HashMap<>();
        values.put(ProfileElement.ENROLLMENT_STATUS.getName(), status);
        values.put(ProfileElement.ENROLLMENT_DETAILS.getName(), details);
        values.put(ProfileElement.ENROLLMENT_DATE.getName(), date);
        return setProfileElements(identifier, values);
    }

    public String getFingerprintStatus(String identifier) throws SafeException {
        return getProfileElement(identifier, ProfileElement.FINGERPRINT_STATUS);
    }

    public String getFingerprintVersion(String identifier) throws SafeException {
        return getProfileElement(identifier, ProfileElement.FINGERPRINT_VERSION);
    }

    public boolean setFingerprintStatus(String identifier, String status, String version, String date) {
        Map<String, String> values = new HashMap<>();
        values.put(ProfileElement.FINGERPRINT_STATUS.getName(), status);
        values.put(ProfileElement.FINGERPRINT_VERSION.getName(), version);
        values.put(ProfileElement.FINGERPRINT_DATE.getName(), date);
        return setProfileElements(identifier, values);
    }

    /** Removes every element of the safe. */
    public synchronized void clear() {
        // Removes every key in this store, including KEY and PUBLIC_KEY. The next getKey call
        // therefore gives Business a freshly generated key.
        store.edit().clear().commit();
    }
}
