// R8 name of io.reactivex.rxjava3.functions.BiFunction: a is apply.
package hi;

import io.reactivex.rxjava3.functions.BiFunction;

public interface b_2<T1, T2, R> extends BiFunction<T1, T2, R> {
    R a(T1 t1, T2 t2) throws Throwable;

    @Override
    default R apply(T1 t1, T2 t2) throws Throwable { return a(t1, t2); }
}
