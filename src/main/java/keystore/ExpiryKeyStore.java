package keystore;

import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.BlockedSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalInitSafeException;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import wxi.mtw;

/**
 * Key store of a safe: the safe's keys and the date they expire. The keys themselves are held by the
 * native layer under nativeHandle (one handle per private key given, "" when none). In this build the
 * native layer is a stand-in (wxi.mtw) that keeps keys for the process only, so the store's records
 * (which keys exist, their expiry date) are kept for the process too. Keys initialised without a date
 * carry no expiry date.
 */
public final class ExpiryKeyStore {

    // Sequence counters kept by SafeAPI around its reads of the expiry date.
    public static int readStep;
    public static int readIndex = 1;

    private static final HashMap<String, Date> EXPIRY_BY_KEY = new HashMap<>();
    private static final HashMap<String, Long> HANDLE_BY_KEY = new HashMap<>();

    public final String privateKey;
    public long nativeHandle;
    public Date expiryDate;

    public ExpiryKeyStore() {
        this("");
    }

    public ExpiryKeyStore(String privateKey) {
        this.privateKey = privateKey;
        synchronized (EXPIRY_BY_KEY) {
            Long handle = HANDLE_BY_KEY.get(privateKey);
            if (handle == null) {
                handle = (long) (HANDLE_BY_KEY.size() + 1);
                HANDLE_BY_KEY.put(privateKey, handle);
            }
            this.nativeHandle = handle;
        }
    }

    /** Whether keys were initialised for this store. */
    public boolean hasKeys() {
        synchronized (EXPIRY_BY_KEY) {
            return EXPIRY_BY_KEY.containsKey(privateKey);
        }
    }

    /** Initialises the keys with no expiry date. */
    public void init() throws BlockedSafeException, InternalInitSafeException {
        store(new Date(Long.MAX_VALUE));
    }

    /** Initialises the keys, expiring at the given date. */
    public void initWithDate(Calendar cld) throws BlockedSafeException, InternalInitSafeException {
        if (cld == null) {
            throw new InternalInitSafeException("no expiry date");
        }
        store(cld.getTime());
    }

    private void store(Date expiry) {
        synchronized (EXPIRY_BY_KEY) {
            EXPIRY_BY_KEY.put(privateKey, expiry);
        }
    }

    /** Loads the keys: their expiry date is then known. */
    public void loadKeys() throws BlockedSafeException, InternalInitSafeException {
        synchronized (EXPIRY_BY_KEY) {
            Date expiry = EXPIRY_BY_KEY.get(privateKey);
            if (expiry == null) {
                throw new InternalInitSafeException("no keys to load");
            }
            expiryDate = expiry;
        }
    }

    /** Erases the keys of this store. */
    public void eraseKeys() {
        synchronized (EXPIRY_BY_KEY) {
            EXPIRY_BY_KEY.remove(privateKey);
            mtw.dropKey(nativeHandle);
        }
        expiryDate = null;
    }

    /** Forgets the loaded keys (they stay stored). */
    public void release() {
        expiryDate = null;
    }

    /** Erases the keys of every store. */
    public static void clearKeys() {
        synchronized (EXPIRY_BY_KEY) {
            for (Long handle : HANDLE_BY_KEY.values()) {
                mtw.dropKey(handle);
            }
            EXPIRY_BY_KEY.clear();
        }
    }
}
