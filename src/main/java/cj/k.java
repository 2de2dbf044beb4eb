// R8 name of kotlin.collections.EmptyMap: g is its instance (emptyMap()).
package cj;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class k {
    private k() {}

    @SuppressWarnings("rawtypes")
    public static final Map g = MapsKt.emptyMap();
}
