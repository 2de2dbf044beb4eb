package fpe;

import androidx.navigation.i_2;
import java.math.BigInteger;

/**
 * The digit helpers of AppHelpers.encryptPan's format-preserving encryption, FF1 of NIST SP 800-38G
 * (radix 10, ten rounds): encryptPan builds P's block and runs the Feistel rounds, adding each round's
 * value to a half; this class gives FF1's round function and the digit conversions after it. Digit
 * arrays hold the most significant digit first; the cipher (androidx.navigation.i_2) takes 16-byte
 * blocks as four big-endian 32-bit words.
 */
public final class FpeDigits {
    private FpeDigits() {}

    /** The first length characters of text as decimal digits. */
    public static int[] toDigits(String text, int length) {
        int[] digits = new int[length];
        for (int index = 0; index < length; index++) {
            digits[index] = Character.digit(text.charAt(index), 10);
        }
        return digits;
    }

    public static String toDigitString(int[] digits) {
        StringBuilder text = new StringBuilder(digits.length);
        for (int digit : digits) {
            text.append((char) ('0' + digit));
        }
        return text.toString();
    }

    /**
     * FF1's round function for round i (steps 6.i to 6.vi): Q = T || [0]^((-t-b-1) mod 16) || [i]^1 ||
     * [NUM(B)]^b; R = PRF(P || Q), the CBC-MAC carried on from cipheredP (CIPH(P), which encryptPan
     * computes once); S = the first d = 4*ceil(b/4)+4 bytes of R || CIPH(R xor [1]^16) || ...; y =
     * NUM(S). Returns y mod 10^m as m digits, which the caller adds to the other half modulo 10^m. The
     * tweak T is the preserved card digits' characters, one byte each.
     */
    public static int[] roundFunction(i_2 cipher, int round, String tweak, int[] half, int m, int[] cipheredP, int b) throws Exception {
        int t = tweak.length();
        int zeros = Math.floorMod(-t - b - 1, 16);
        byte[] q = new byte[t + zeros + 1 + b];
        for (int index = 0; index < t; index++) {
            q[index] = (byte) tweak.charAt(index);
        }
        q[t + zeros] = (byte) round;
        byte[] number = new BigInteger(toDigitString(half)).toByteArray();
        int copied = Math.min(number.length, b);
        System.arraycopy(number, number.length - copied, q, q.length - copied, copied);
        int[] r = cipheredP.clone();
        for (int offset = 0; offset < q.length; offset += 16) {
            for (int word = 0; word < 4; word++) {
                r[word] ^= wordAt(q, offset + word * 4);
            }
            r = cipher.h(r);
        }
        int d = 4 * ((b + 3) / 4) + 4;
        byte[] s = new byte[(d + 15) / 16 * 16];
        for (int block = 0; block * 16 < d; block++) {
            int[] words = r;
            if (block > 0) {
                words = r.clone();
                words[3] ^= block;
                words = cipher.h(words);
            }
            for (int word = 0; word < 4; word++) {
                for (int shift = 0; shift < 4; shift++) {
                    s[block * 16 + word * 4 + shift] = (byte) (words[word] >>> (24 - shift * 8));
                }
            }
        }
        byte[] first = new byte[d];
        System.arraycopy(s, 0, first, 0, d);
        BigInteger y = new BigInteger(1, first).mod(BigInteger.TEN.pow(m));
        String text = y.toString();
        int[] digits = new int[m];
        for (int index = 0; index < text.length(); index++) {
            digits[m - text.length() + index] = text.charAt(index) - '0';
        }
        return digits;
    }

    /** The number the digits hold in fromRadix, as length digits in toRadix (higher digits dropped). */
    public static int[] convertRadix(int[] digits, int fromRadix, int length, int toRadix) {
        BigInteger value = BigInteger.ZERO;
        BigInteger from = BigInteger.valueOf(fromRadix);
        for (int digit : digits) {
            value = value.multiply(from).add(BigInteger.valueOf(digit));
        }
        int[] out = new int[length];
        BigInteger to = BigInteger.valueOf(toRadix);
        for (int index = length - 1; index >= 0; index--) {
            BigInteger[] division = value.divideAndRemainder(to);
            out[index] = division[1].intValue();
            value = division[0];
        }
        return out;
    }

    /** Multiplies the digits (in radix) by factor in place; a carry past the first digit is dropped. */
    public static void multiply(int[] digits, int radix, int factor) {
        long carry = 0;
        for (int index = digits.length - 1; index >= 0; index--) {
            long product = (long) digits[index] * factor + carry;
            digits[index] = (int) (product % radix);
            carry = product / radix;
        }
    }

    /** Adds value to base-62 digits (encryptPan's output) in place; a carry past the first digit is dropped. */
    public static void add(int[] digits, long value) {
        long carry = value;
        for (int index = digits.length - 1; index >= 0 && carry != 0; index--) {
            long sum = digits[index] + carry;
            digits[index] = (int) (sum % 62);
            carry = sum / 62;
        }
    }

    private static int wordAt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8 | bytes[offset + 3] & 0xff;
    }
}
