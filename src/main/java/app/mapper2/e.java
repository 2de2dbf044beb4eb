// R8 name app.mapper2.e: Kotlin's Intrinsics.throwNpe (D), as AppHelpers calls it before `throw null`.
package app.mapper2;

public final class e {
    private e() {}

    /** Intrinsics.throwNpe */
    public static void D() { throw new NullPointerException(); }
}
