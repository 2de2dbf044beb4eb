// R8 outline class app.zip.t0_2 (written from its caller, AppHelpers.encryptPan): w keeps a card entry's digits.
package app.zip;

public final class t0_2 {
    private t0_2() {}

    /** The text's digits, in order (spaces and dashes of a typed card number dropped). */
    public static String w(String text) {
        StringBuilder digits = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
