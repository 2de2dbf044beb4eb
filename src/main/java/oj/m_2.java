// R8 name of kotlin.text.StringsKt (its _Strings part): N0 is take.
package oj;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {}

    public static String N0(String s, int n) { return StringsKt.take(s, n); }
}
