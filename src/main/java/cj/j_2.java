// R8 name of kotlin.collections.EmptyList: g is its instance (emptyList()).
package cj;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {}

    @SuppressWarnings("rawtypes")
    public static final List g = CollectionsKt.emptyList();
}
