// R8 name of kotlin.collections.CollectionsKt (its iterables part): k0 is collectionSizeOrDefault.
package cj;

import kotlin.collections.CollectionsKt;

public final class e {
    private e() {}

    public static <T> int k0(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
