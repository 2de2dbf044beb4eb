// R8 outline class androidx.appcompat.widget.p0_2 (not an appcompat widget): its library members, each a
// null check of a view's expression (Kotlin's checkNotNullExpressionValue) before the call, or a StringBuilder chain.
package androidx.appcompat.widget;

import android.view.View;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class p0_2 {
    private p0_2() {}

    /** view.clicks(), as a Flowable keeping the latest click */
    public static ei.e<Unit> c(View value, String expression, View view) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return ei.e.adapt(RxView.clicks(view).toFlowable(BackpressureStrategy.LATEST));
    }

    /** view.setEnabled(enabled) */
    public static void j(Boolean enabled, String expression, View view) {
        Intrinsics.checkNotNullExpressionValue(enabled, expression);
        view.setEnabled(enabled);
    }

    /** sb.append(a).append(separator).append(b).toString() */
    public static String e(StringBuilder sb, String a, String separator, String b) {
        return sb.append(a).append(separator).append(b).toString();
    }

    /** new StringBuilder(a).append(b) */
    public static StringBuilder h(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
