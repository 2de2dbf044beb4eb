// R8 name of kotlin.text.StringsKt (its StringsJVM and Strings parts): v0 is startsWith, K0 substring(range).
package oj;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class k {
    private k() {}

    public static boolean v0(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    public static String K0(String s, IntRange range) { return StringsKt.substring(s, range); }
}
