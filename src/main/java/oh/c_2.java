// R8 name of io.reactivex.functions.Function (RxJava 2): c is apply.
package oh;

public interface c_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R c(T t);

    @Override
    default R apply(T t) { return c(t); }
}
