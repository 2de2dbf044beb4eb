// R8 name of kotlin.jvm.functions.Function1: c is invoke.
package ij;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R c(P p);

    @Override
    default R invoke(P p) { return c(p); }
}
