// R8 name of io.reactivex.rxjava3.internal.functions.Functions: a_5 is identity(), a_3 the array combiner of a
// BiFunction, h_2 the supplier of a fixed value.
package ji;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class a_2 {
    private a_2() {}

    /** identity() */
    public static final hi.f_2<Object, Object> a_5 = t -> t;

    /** Array2Func: a BiFunction over a two-item array */
    public static final class a_3<T1, T2, R> implements Function<Object[], R> {
        private final Function<Object[], R> function;

        public a_3(BiFunction<? super T1, ? super T2, ? extends R> combiner) {
            function = Functions.toFunction(combiner);
        }

        @Override
        public R apply(Object[] values) throws Throwable { return function.apply(values); }
    }

    /** JustValue: always the same value */
    public static final class h_2<T, U> implements Supplier<U>, Function<T, U> {
        private final U value;

        public h_2(U value) { this.value = value; }

        @Override public U get() { return value; }
        @Override public U apply(T t) { return value; }
    }
}
