// R8 name of kotlin.jvm.functions.Function0: b is invoke.
package ij;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() { return b(); }
}
