// R8 name of io.reactivex.rxjava3.core.Single: its R8-named members hand on to the public operators.
package ei;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public abstract class p_2<T> extends Single<T> {
    /** Any SingleSource as a p_2; a p_2 is returned as it is. */
    @SuppressWarnings("unchecked")
    public static <T> p_2<T> adapt(SingleSource<? extends T> source) {
        return source instanceof p_2 ? (p_2<T>) source : new Wrapped<>(source);
    }

    private static final class Wrapped<T> extends p_2<T> {
        private final SingleSource<? extends T> source;

        Wrapped(SingleSource<? extends T> source) { this.source = source; }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }
    }

    /** just */
    public static <T> p_2<T> d(T item) { return adapt(Single.just(item)); }

    /** flatMap */
    public final <R> p_2<R> c(Function<? super T, ? extends SingleSource<? extends R>> mapper) { return adapt(flatMap(mapper)); }

    /** map */
    public final <R> p_2<R> e(Function<? super T, ? extends R> mapper) { return adapt(map(mapper)); }

    /** subscribeOn */
    public final p_2<T> g(Scheduler scheduler) { return adapt(subscribeOn(scheduler)); }

    /** toFlowable */
    public final e<T> h() { return e.adapt(toFlowable()); }
}
