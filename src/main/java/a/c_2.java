// R8 outline class a.c_2: A is OperationRequestBodyComposer.compose, n0 until; L, P and q0 are the card encryption's
// outlined helpers (written from AppHelpers.encryptPan, their caller).
package a;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import okio.ByteString;

public final class c_2 {
    private c_2() {}

    /** OperationRequestBodyComposer.compose */
    public static ByteString A(Operation<?, ?, ?> operation, boolean autoPersistQueries, boolean withQueryDocument,
                               ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(operation, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /** until */
    public static IntRange n0(int from, int to) { return RangesKt.until(from, to); }

    /** The hex key as 32-bit words (eight hex digits each); null when it is not whole words of hex. */
    public static long[] L(String hex) {
        if (hex == null || hex.isEmpty() || hex.length() % 8 != 0) {
            return null;
        }
        long[] words = new long[hex.length() / 8];
        try {
            for (int index = 0; index < words.length; index++) {
                words[index] = Long.parseLong(hex.substring(index * 8, index * 8 + 8), 16);
            }
        } catch (NumberFormatException notHex) {
            return null;
        }
        return words;
    }

    /** Shifts the block (four big-endian words) one bit left in place: the CMAC subkey step. */
    public static void P(int[] block) {
        for (int index = 0; index < block.length; index++) {
            int next = index + 1 < block.length ? block[index + 1] >>> 31 : 0;
            block[index] = block[index] << 1 | next;
        }
    }

    /** The word as eight hex digits. */
    public static String q0(int word) { return String.format("%08x", word); }
}
