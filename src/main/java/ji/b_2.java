// R8 name of io.reactivex.rxjava3.internal.functions.ObjectHelper: a is verifyPositive.
package ji;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {}

    /** verifyPositive */
    public static int a(int value, String paramName) { return ObjectHelper.verifyPositive(value, paramName); }
}
