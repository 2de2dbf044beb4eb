// R8 name of kotlin.text.StringsKt (its StringsJVM and Strings parts): m0 is capitalize(locale), p0 isBlank.
package oj;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {}

    @SuppressWarnings("deprecation")
    public static String m0(String s, Locale locale) { return StringsKt.capitalize(s, locale); }

    public static boolean p0(CharSequence s) { return StringsKt.isBlank(s); }
}
