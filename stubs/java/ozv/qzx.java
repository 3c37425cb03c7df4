package ozv;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the device-check part of the SDK's native library (not part of this build). It runs
 * the one check it can do from Java, a search for an "su" binary in the usual places, and answers
 * from it: compromise code 1 and a one-line report per binary found.
 */
public final class qzx {

    /** Compromise code of an "su" binary found on the device. */
    public static final int SU_BINARY = 1;

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    private qzx() {
    }

    static ArrayList<String> suBinaries() {
        ArrayList<String> found = new ArrayList<>();
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                found.add(path);
            }
        }
        return found;
    }

    /** Codes of the compromises found, or null when none. */
    public static int[] jtr(boolean a, int b, long c, int d, int e, Object f, int g, int h) {
        return suBinaries().isEmpty() ? null : new int[]{SU_BINARY};
    }

    /** Report of the compromises found, or null when none. */
    public static String bez(boolean a, long b, Object c, int d, long e, int f) {
        ArrayList<String> found = suBinaries();
        if (found.isEmpty()) {
            return null;
        }
        StringBuilder report = new StringBuilder();
        for (String path : found) {
            report.append("su binary: ").append(path).append('\n');
        }
        return report.toString();
    }

    /** Whether the isolated-process checks are needed: this stand-in has none. */
    public static boolean xdr(int a, long b) {
        return false;
    }

    /** Identifier of the last violation report sent: this stand-in sends none. */
    public static String rid() {
        return null;
    }
}
