// R8 name e9.a_2: the app's ISO-8601 date helper (written from its caller, AppHelpers.format): a_5 the UTC
// time zone, b a zero-padded append.
package e9;

import java.util.TimeZone;

public final class a_2 {
    private a_2() {}

    public static final TimeZone a_5 = TimeZone.getTimeZone("UTC");

    /** Appends value with leading zeros to length digits. */
    public static void b(StringBuilder builder, int value, int length) {
        String digits = Integer.toString(value);
        for (int pad = length - digits.length(); pad > 0; pad--) {
            builder.append('0');
        }
        builder.append(digits);
    }
}
