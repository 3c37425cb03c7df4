package app.cipher;

public final class BitPermutation {

    public final static Object lock = new Object();

    public static int first;
    
    public static int second;

    // Characters whose bit in s matches curr fill the first four slots, the rest follow.
    public static char[] permute(long s, char[] input, int curr) {
        char[] ret = new char[input.length];
        int a = 0;
        int b = 4;

        for (int i = 0; i < input.length; ++i) {
            // Shift counts wrap at 64, so index 64 reads bit 0 again. Inputs of four or fewer
            // characters come back unchanged.
            if ((s >>> i & 1) == curr && a < 4 || b >= ret.length) {
                ret[a] = input[i];
                ++a;
            } else {
                ret[b] = input[i];
                ++b;
            }
        }

        return ret;
    }
}
