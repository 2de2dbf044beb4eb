// R8 name of com.google.android.gms.common.internal.Preconditions (not served here): h is checkNotNull, whose
// NullPointerException says "null reference".
package tc;

import java.util.Objects;

public final class o_2 {
    private o_2() {}

    /** checkNotNull */
    public static <T> T h(T reference) { return Objects.requireNonNull(reference, "null reference"); }
}
