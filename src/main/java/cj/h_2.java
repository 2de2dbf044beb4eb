// R8 name of kotlin.collections.CollectionsKt (its _Collections part): q0 is filterNotNull, A0 toIntArray.
package cj;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class h_2 {
    private h_2() {}

    public static <T> List<T> q0(Iterable<? extends T> iterable) { return CollectionsKt.filterNotNull(iterable); }

    public static int[] A0(Collection<Integer> collection) { return CollectionsKt.toIntArray(collection); }
}
