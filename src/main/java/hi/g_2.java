// R8 name of io.reactivex.rxjava3.functions.Predicate: b is test.
package hi;

import io.reactivex.rxjava3.functions.Predicate;

public interface g_2<T> extends Predicate<T> {
    boolean b(T t) throws Throwable;

    @Override
    default boolean test(T t) throws Throwable { return b(t); }
}
