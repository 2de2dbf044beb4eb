// R8 name of io.reactivex.rxjava3.functions.Consumer: e is accept.
package hi;

import io.reactivex.rxjava3.functions.Consumer;

public interface e<T> extends Consumer<T> {
    void e(T t) throws Throwable;

    @Override
    default void accept(T t) throws Throwable { e(t); }
}
