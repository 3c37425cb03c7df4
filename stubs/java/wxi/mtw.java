package wxi;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the safe part of the SDK's native library (the JNI class SafeAPI extends; the library
 * itself is not part of this build). The safe's keys live in this process only: each key store handle
 * gets one random AES key, which encrypts (AES/GCM, IV in front), decrypts and signs (HMAC-SHA256)
 * for the safes opened on it. Nothing is hidden in a device element, and the panic callback is kept
 * but never called (this stand-in detects nothing).
 */
public class mtw {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** key bytes by key handle (the key handle is the key store handle) */
    private static final HashMap<Long, byte[]> KEYS = new HashMap<>();

    /** key store handle by open safe handle */
    private static final HashMap<Long, Long> SAFES = new HashMap<>();

    private static long nextSafe = 1L;

    /** Registers the exception classes the library throws: nothing to register here. */
    public static void ovp(Class a, Class b, Class c, Class d, Class e, Class f, Class g, Class h, Class i,
            Class j, Class k, Class l, Class m, Class n, Object o, int p, Object q, boolean r, long s, Object t,
            long u, Object v, Object w, long x) {
    }

    /** Opens a safe on the key store's key and returns its handle. */
    public static synchronized long gjk(long store, Object panicCallback, int safeType, Method panicMethod, int a,
            int b, Object c, int d) {
        if (!KEYS.containsKey(store)) {
            byte[] key = new byte[32];
            RANDOM.nextBytes(key);
            KEYS.put(store, key);
        }
        long safe = nextSafe++;
        SAFES.put(safe, store);
        return safe;
    }

    /** Starts the opened safe. */
    public static synchronized void dsb(long safe, boolean a, int b, boolean c) {
        if (!SAFES.containsKey(safe)) {
            throw new IllegalStateException("unknown safe " + safe);
        }
    }

    /** Closes the safe. */
    public static synchronized void zcg(long safe, int a, int b, Object c, boolean d, boolean e, int f, long g,
            boolean h) {
        SAFES.remove(safe);
    }

    /** Handles of the safe's keys. */
    public static synchronized long[] nmj(long safe, boolean a, boolean b, boolean c) {
        return new long[]{store(safe)};
    }

    /** Encrypts with the given key of the safe. */
    public static byte[] gmy(long safe, long keyHandle, byte[] data, int a) {
        byte[] key = key(keyHandle);
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts data encrypted with the safe's key. */
    public static byte[] tki(long safe, byte[] data, long a, Object b, Object c, Object d, int e) {
        try {
            return decrypt(key(store(safe)), data);
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Signs with the safe's key. */
    public static byte[] fir(long safe, byte[] data, int a, long b, int c) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(store(safe)), "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Data migration state of the given encrypted data (SafeAPI.DataMigrationState index): 1 (usable)
     * when the safe's key decrypts it, else 2 (other key set).
     */
    public static int ejt(long safe, byte[] data, Object a, int b, boolean c, boolean d, boolean e, long f,
            boolean g, int h, long i, boolean j) {
        try {
            decrypt(key(store(safe)), data);
            return 1;
        } catch (GeneralSecurityException | RuntimeException ex) {
            return 2;
        }
    }

    private static byte[] decrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        if (data == null || data.length < 12) {
            throw new GeneralSecurityException("data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    private static synchronized long store(long safe) {
        Long store = SAFES.get(safe);
        if (store == null) {
            throw new IllegalStateException("unknown safe " + safe);
        }
        return store;
    }

    private static synchronized byte[] key(long keyHandle) {
        byte[] key = KEYS.get(keyHandle);
        if (key == null) {
            throw new IllegalStateException("unknown key " + keyHandle);
        }
        return key;
    }

    /**
     * Derives a key from the seed (KDF2 over SHA-256, one block: SHA-256(seed || 00000001)) and keeps it
     * under a new key handle, returned.
     */
    public static synchronized long deriveKey(int algorithm, int usage, byte[] seed) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(seed);
            digest.update(new byte[]{0, 0, 0, 1});
            long handle = -(nextSafe++);
            KEYS.put(handle, digest.digest());
            return handle;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Re-encrypts data encrypted with the given key with the safe's key; null when that key does not
     * decrypt it.
     */
    public static byte[] migrate(long safe, long keyHandle, byte[] data) {
        byte[] plain;
        try {
            plain = decrypt(key(keyHandle), data);
        } catch (GeneralSecurityException e) {
            return null;
        }
        return gmy(safe, store(safe), plain, 1);
    }

    /** Key handles of the safe's previous key set: this stand-in knows none. */
    public static long[] oldKeys(long safe) {
        return null;
    }

    /** Drops the key of a key store (its keys were erased). */
    public static synchronized void dropKey(long store) {
        KEYS.remove(store);
    }
}
