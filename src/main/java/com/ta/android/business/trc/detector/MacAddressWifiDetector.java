/*
 * Reports a Base64 hash of the Wi-Fi MAC address, or a decoded default string when the address
 * can't be read. The constructor's Context is used only to reach a system service by a decoded
 * name. That service is cast to WifiManager and asked for the current connection info. decode is
 * the same sixteen-round block transform used with CipherTables elsewhere, sharing its static
 * state under CipherTables.lock.
 */
package com.ta.android.business.trc.detector;

import app.cipher.CipherTables;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewConfiguration;

public class MacAddressWifiDetector extends ADetector implements IDetector {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static int[] keySchedule = {};
    /**
     * Held for the detector's lifetime; getValue reads it on each call.
     */
    private final Context context;

    public MacAddressWifiDetector(Context context) {
        this.context = context;
    }

    // Decodes an obfuscated string from packed int pairs with a Feistel-style round over the key schedule.
    private static String decode(int[] text, int len) {

        // Guards the static index, count and mode fields of CipherTables, which other callers use
        // too.
        synchronized (CipherTables.lock) {
            char c[] = new char[4];
            char[] plain = new char[text.length << 1];
            // The clone lets reverse reorder keys without touching the static schedule.
            int[] keys = keySchedule.clone();

            CipherTables.index = 0;
            // Two ints make one block of four chars, so an odd-length text would read past its
            // end.
            while (CipherTables.index < text.length) {
                c[0] = (char) ((text[CipherTables.index]) >> 16);
                c[1] = (char) text[CipherTables.index];
                c[2] = (char) ((text[CipherTables.index + 1]) >> 16);
                c[3] = (char) text[CipherTables.index + 1];

                CipherTables.count = (c[0] << 16) + c[1];
                CipherTables.mode = (c[2] << 16) + c[3];

                CipherTables.reverse(keys);

                // Each round XORs the left half with the next key, mixes it through substitute
                // into the right half, and swaps the halves. Changing the order of these steps
                // changes the result.
                for (int i = 0; i < 16; i++) {
                    CipherTables.count ^= keys[i];
                    CipherTables.mode = CipherTables.substitute(CipherTables.count) ^ CipherTables.mode;

                    int tmp = CipherTables.count;
                    CipherTables.count = CipherTables.mode;
                    CipherTables.mode = tmp;
                }

                int tm = CipherTables.count;
                CipherTables.count = CipherTables.mode;
                CipherTables.mode = tm;

                CipherTables.mode ^= keys[16];
                CipherTables.count ^= keys[17];

                c[0] = (char) (CipherTables.count >>> 16);
                c[1] = (char) CipherTables.count;
                c[2] = (char) (CipherTables.mode >>> 16);
                c[3] = (char) CipherTables.mode;

                CipherTables.reverse(keys);

                plain[(CipherTables.index << 1)] = c[0];
                plain[(CipherTables.index << 1) + 1] = c[1];
                plain[(CipherTables.index << 1) + 2] = c[2];
                plain[(CipherTables.index << 1) + 3] = c[3];
                CipherTables.index += 2;
            }
            return new String(plain, 0, len); // NOSONAR for obfuscated string
        }
    }

    @Override
    public String getValue() {
        secondaryCounter = (primaryCounter + 17) % 128;
        // result starts as the default, so each failed check below returns it unchanged.
        String result = decode(new int[]{},
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5)
                .intern();
        // The service is looked up on the application context rather than on the context passed
        // in.
        Context appContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(
                decode(new int[]{-517209291, 2076881884},
                        4 - View.MeasureSpec.getSize(0)).intern());
        // Any of the manager, the connection info or the address may be null. Any null, or an
        // empty address, leaves the default in result.
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                primaryCounter = (secondaryCounter + 1) % 128;
                String mac = wifiInfo.getMacAddress();
                if (mac != null) {
                    secondaryCounter = (primaryCounter + 107) % 128;
                    if (!mac.isEmpty()) {
                        secondaryCounter = (primaryCounter + 83) % 128;
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        result = hashB64(mac.getBytes());
                    }
                }
            }
        }
        return result;
    }

}
