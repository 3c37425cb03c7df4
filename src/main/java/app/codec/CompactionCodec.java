/*
 * Turns text, raw bytes and digit strings into code values stored as chars in a caller's
 * StringBuilder; the three encoders share only the static decode tables. encodeText gives each
 * character a small value within one of four sub-modes, inserting marker values to latch or shift
 * between them, then packs value pairs into single chars. encodeBase256 and encodeNumeric convert
 * six-byte groups and digit chunks into base-900 values.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CompactionCodec {

    /**
     * Each positive byte is a character whose index becomes its value in upperDecodeTable, which
     * sub-mode 2 of encodeText uses; lowerDecodeTable is built the same way from EMPTY_LOWER.
     */
    public static final byte[] EMPTY_UPPER = {};

    public static final byte[] EMPTY_LOWER = {};

    /**
     * Indexed by character code, so every character given to encodeText must be below 128.
     */
    public static final byte[] upperDecodeTable = new byte[128];

    public static final byte[] lowerDecodeTable = new byte[128];

    public static final Charset LATIN_CHARSET = StandardCharsets.ISO_8859_1;

    // Builds the reverse lookup tables; characters without an entry stay -1.
    static {
        Arrays.fill(upperDecodeTable, (byte) -1);
        for (int index = 0; index < EMPTY_UPPER.length; ++index) {
            byte character = EMPTY_UPPER[index];
            if (character > 0) {
                upperDecodeTable[character] = (byte) index;
            }
        }

        Arrays.fill(lowerDecodeTable, (byte) -1);
        for (int index = 0; index < EMPTY_LOWER.length; ++index) {
            byte character = EMPTY_LOWER[index];
            if (character > 0) {
                lowerDecodeTable[character] = (byte) index;
            }
        }
    }

    /**
     * Encodes {@code byteAmount} characters starting at {@code offset}, switching sub-modes as needed,
     * and returns the sub-mode in effect after the last character.
     */
    public static int encodeText(final CharSequence bytesIn, final int offset, final int byteAmount, final StringBuilder res, int initialMode) {
        StringBuilder data = new StringBuilder(byteAmount);
        int currByte = 0;

        // currByte advances only after a value is written; each branch that changes initialMode
        // and continues re-encodes the same character in the new sub-mode.
        while (true) {
            int position = offset + currByte;
            char currChar = bytesIn.charAt(position);
            char lowerOut;
            switch (initialMode) {
                // Sub-mode 0 maps A–Z to 0–25 and space to 26; lowercase latches to sub-mode 1
                // with 27, a character in upperDecodeTable latches to sub-mode 2 with 28, and
                // anything else is shifted once with 29 plus its lowerDecodeTable value.
                case 0:
                    if (isUpperOrSpace(currChar)) {
                        lowerOut = currChar != ' ' ? (char) (currChar - 'A') : 26;
                    } else if (isLowerOrSpace(currChar)) {
                        data.append('\u001b');
                        initialMode = 1;
                        continue;
                    } else if (upperDecodeTable[currChar] != -1) {
                        data.append('\u001c');
                        initialMode = 2;
                        continue;
                    } else {
                        data.append('\u001d');
                        lowerOut = (char) lowerDecodeTable[currChar];
                    }
                    break;

                case 1:
                    if (isLowerOrSpace(currChar)) {
                        lowerOut = currChar != ' ' ? (char) (currChar - 'a') : 26;
                    } else if (isUpperOrSpace(currChar)) {
                        // An uppercase letter in sub-mode 1 is a one-character shift: 27, then its
                        // 0–25 value, and the sub-mode stays 1.
                        data.append('\u001b');
                        lowerOut = (char) (currChar - 65);
                    } else if (upperDecodeTable[currChar] != -1) {
                        data.append('\u001c');
                        initialMode = 2;
                        continue;
                    } else {
                        data.append('\u001d');
                        lowerOut = (char) lowerDecodeTable[currChar];
                    }
                    break;

                // Sub-mode 2 looks in upperDecodeTable first; letters and space missing there
                // latch to sub-mode 0 with 28 or to 1 with 27.
                case 2:
                    if (upperDecodeTable[currChar] != -1) {
                        lowerOut = (char) upperDecodeTable[currChar];
                    } else if (isUpperOrSpace(currChar)) {
                        data.append('\u001c');
                        initialMode = 0;
                        continue;
                    } else if (isLowerOrSpace(currChar)) {
                        data.append('\u001b');
                        initialMode = 1;
                        continue;
                    } else if (position + 1 < byteAmount && lowerDecodeTable[bytesIn.charAt(position + 1)] != -1) {
                        data.append('\u0019');
                        initialMode = 3;
                        continue;
                    } else {
                        data.append('\u001d');
                        lowerOut = (char) lowerDecodeTable[currChar];
                    }
                    break;

                default:
                    // Sub-mode 3 lasts while characters have lowerDecodeTable values; the first
                    // without one emits 29 and drops to sub-mode 0.
                    if (lowerDecodeTable[currChar] == -1) {
                        data.append('\u001d');
                        initialMode = 0;
                        continue;
                    }
                    lowerOut = (char) lowerDecodeTable[currChar];
            }

            data.append(lowerOut);
            // The count is checked only after writing, so the character at offset is always
            // encoded.
            if (++currByte >= byteAmount) {
                break;
            }
        }

        // Packs value pairs as high * 30 + low; an odd trailing value is padded with 29.
        int length = data.length();
        char pending = 0;

        for (int index = 0; index < length; ++index) {
            if (index % 2 != 0) {
                pending = (char) (data.charAt(index) + pending * 30);
                res.append(pending);
            } else {
                pending = data.charAt(index);
            }
        }

        if (length % 2 != 0) {
            // Sub-mode-0 input "AB c" gives values 0, 1, 26, 27, 2, packed as 0 * 30 + 1 = 1, 26 *
            // 30 + 27 = 807 and then 2 * 30 + 29 = 89.
            res.append((char) (pending * 30 + 29));
        }

        return initialMode;
    }

    public static void encodeBase256(final byte[] bytesIn, final int byteAmount, final int offset, final StringBuilder builder) {
        // Bytes are read from index 0; offset only helps pick the marker: U+0391 for one byte at
        // offset 0, U+039C when byteAmount is a multiple of 6, else U+0385.
        builder.append(byteAmount == 1 && offset == 0 ? '\u0391' : byteAmount % 6 == 0 ? '\u039c' : '\u0385');
        int currByte = 0;
        int lastByte = 0 + byteAmount;
        if (byteAmount >= 6) {

            // Six bytes form a 48-bit value that fits in five base-900 digits, since 900^5 ≈
            // 5.9e14 exceeds 2^48 ≈ 2.8e14; bytes 00 00 00 00 03 84 give 900 and output 0, 0, 0,
            // 1, 0.
            for (char[] chars = new char[5]; lastByte - currByte >= 6; currByte += 6) {
                long value = 0L;

                int digit;
                for (digit = 0; digit < 6; ++digit) {
                    value = (value << 8) + (long) (bytesIn[currByte + digit] & 255);
                }

                for (digit = 0; digit < 5; ++digit) {
                    chars[digit] = (char) ((int) (value % 900L));
                    value /= 900L;
                }

                for (digit = 4; digit >= 0; --digit) {
                    builder.append(chars[digit]);
                }
            }
        }

        // Fewer than six leftover bytes go out as raw 0–255 chars.
        while (currByte < lastByte) {
            builder.append((char) (bytesIn[currByte] & 255));
            ++currByte;
        }

    }

    public static void encodeNumeric(final int offset, final int byteAmount, final String bytesIn, final StringBuilder res) {
        StringBuilder data = new StringBuilder(byteAmount / 3 + 1);
        BigInteger divisor = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);

        int chunkLength;
        for (int currByte = 0; currByte < byteAmount; currByte += chunkLength) {
            data.setLength(0);
            // With up to 44 digits plus the leading 1 the value stays below 900^15 ≈ 2.06e44, so
            // each chunk yields at most 15 values.
            chunkLength = Math.min(44, byteAmount - currByte);
            int start = offset + currByte;
            // The leading 1 preserves leading zeros: "007" becomes 1007 = 1 * 900 + 107, written
            // as 1, 107; a non-digit makes BigInteger throw NumberFormatException.
            String chunk = "1" + bytesIn.substring(start, start + chunkLength);
            BigInteger value = new BigInteger(chunk);

            do {
                data.append((char) value.mod(divisor).intValue());
                value = value.divide(divisor);
            } while (!value.equals(zero));

            int index = data.length();

            // Values were collected least significant first, so they are copied out in reverse.
            while (--index >= 0) {
                res.append(data.charAt(index));
            }
        }

    }

    public static boolean isLowerOrSpace(final char input) {
        return input == 32 || input >= 97 && input <= 122;
    }

    public static boolean isUpperOrSpace(final char input) {
        return input == 32 || input >= 65 && input <= 90;
    }
}
