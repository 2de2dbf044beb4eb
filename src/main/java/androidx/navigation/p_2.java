// R8 name of androidx.navigation.NavOptions: a_2() is its Builder's constructor.
package androidx.navigation;

public final class p_2 {
    private p_2() {}

    /** new NavOptions.Builder() */
    public static NavOptions.Builder a_2() { return new NavOptions.Builder(); }
}
