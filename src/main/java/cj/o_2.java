// R8 name of kotlin.collections.MapsKt (its maps part): o is mapOf(vararg pairs).
package cj;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class o_2 {
    private o_2() {}

    @SafeVarargs
    public static <K, V> Map<K, V> o(Pair<? extends K, ? extends V>... pairs) {
        @SuppressWarnings("unchecked")
        Pair<K, V>[] all = (Pair<K, V>[]) pairs;
        return MapsKt.mapOf(all);
    }
}
