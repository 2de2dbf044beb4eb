// R8 name of kotlin.collections.EmptyMap: g is its instance (emptyMap()), typed as the field arguments it stands for.
package cj;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class k {
    private k() {}

    public static final Map<String, Object> g = MapsKt.emptyMap();
}
