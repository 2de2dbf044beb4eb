// R8 name of io.reactivex.rxjava3.functions.Function: c is apply.
package hi;

import io.reactivex.rxjava3.functions.Function;

public interface f_2<T, R> extends Function<T, R> {
    R c(T t) throws Throwable;

    @Override
    default R apply(T t) throws Throwable { return c(t); }
}
