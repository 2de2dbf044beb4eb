// R8 name of io.reactivex.rxjava3.core.Flowable: its R8-named members hand on to the public operators.
package ei;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.FlowableTransformer;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Members that return streams call the matching public Flowable operator and pass its result back
 * through adapt, or through p_2's or a_2's adapt. That keeps chained calls in these types. G and H
 * subscribe directly instead.
 */
public abstract class e<T> extends Flowable<T> {
    /** bufferSize() */
    public static final int g = Flowable.bufferSize();

    /** Any Publisher as an e; an e is returned as it is. */
    @SuppressWarnings("unchecked")
    public static <T> e<T> adapt(Publisher<? extends T> source) {
        // The instanceof check keeps wrappers from nesting, so adapting an e returns the same
        // object. Any other Publisher, including a plain Flowable, gets a Wrapped around it. The
        // unchecked cast holds because an e of a subtype only ever emits values that are also T.
        return source instanceof e ? (e<T>) source : new Wrapped<>(source);
    }

    /**
     * Wrapped keeps no state beyond its source, and each subscription goes straight to that
     * source. Every subscriber therefore sees the source's own behaviour: a cold source restarts
     * for each one.
     */
    private static final class Wrapped<T> extends e<T> {
        private final Publisher<? extends T> source;

        Wrapped(Publisher<? extends T> source) { this.source = source; }

        /**
         * The cast lets the Subscriber of T be passed to a source typed with a subtype. The source
         * only emits such subtypes, and the subscriber accepts them.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected void subscribeActual(Subscriber<? super T> s) { ((Publisher<T>) source).subscribe(s); }
    }

    /** just */
    public static <T> e<T> w(T item) { return adapt(Flowable.just(item)); }

    /** merge */
    public static <T> e<T> y(Publisher<? extends T> a, Publisher<? extends T> b) { return adapt(Flowable.merge(a, b)); }

    /** merge */
    public static <T> e<T> z(Publisher<? extends T> a, Publisher<? extends T> b, Publisher<? extends T> c) {
        // merge subscribes to all sources at once and interleaves their items. An error from any
        // source ends the merged stream.
        return adapt(Flowable.merge(a, b, c));
    }

    /** merge */
    public static <T> e<T> A(Publisher<? extends T> a, Publisher<? extends T> b, Publisher<? extends T> c, Publisher<? extends T> d) {
        return adapt(Flowable.merge(a, b, c, d));
    }

    /** mergeArray */
    @SafeVarargs
    public static <T> e<T> B(Publisher<? extends T>... sources) { return adapt(Flowable.mergeArray(sources)); }

    /** concat */
    public static <T> e<T> g(Publisher<? extends T> a, Publisher<? extends T> b, Publisher<? extends T> c, Publisher<? extends T> d) {
        // concat subscribes to each source only after the previous one completes, so b's items
        // never come before a finishes. A source that never completes holds back every later one.
        return adapt(Flowable.concat(a, b, c, d));
    }

    /** create, keeping the latest value (R8 dropped the strategy) */
    public static <T> e<T> j(g_2<T> source) { return adapt(Flowable.create(source, BackpressureStrategy.LATEST)); }

    /** fromPublisher */
    public static <T> e<T> v(Publisher<? extends T> source) { return adapt(source); }

    /** compose */
    public final <R> e<R> f(FlowableTransformer<? super T, ? extends R> composer) { return adapt(compose(composer)); }

    /** concatMap */
    public final <R> e<R> i(Function<? super T, ? extends Publisher<? extends R>> mapper) { return adapt(concatMap(mapper)); }

    /** debounce, in milliseconds */
    public final e<T> k(long timeout) { return adapt(debounce(timeout, TimeUnit.MILLISECONDS)); }

    /** distinctUntilChanged */
    public final e<T> n() { return adapt(distinctUntilChanged()); }

    /** distinctUntilChanged by key */
    public final <K> e<T> o(Function<? super T, K> keySelector) { return adapt(distinctUntilChanged(keySelector)); }

    /** doOnNext */
    public final e<T> p(Consumer<? super T> onNext) { return adapt(doOnNext(onNext)); }

    /** filter */
    public final e<T> q(Predicate<? super T> predicate) { return adapt(filter(predicate)); }

    /** firstOrError */
    public final p_2<T> r() { return p_2.adapt(firstOrError()); }

    /** flatMap */
    public final <R> e<R> s(Function<? super T, ? extends Publisher<? extends R>> mapper, int maxConcurrency, int bufferSize) {
        // Errors are not delayed. maxConcurrency limits how many inner Publishers run at once, and
        // later outer items wait for a slot. bufferSize is the prefetch for each inner Publisher.
        // With maxConcurrency 1, inner results arrive in outer order, one stream after another.
        return adapt(flatMap(mapper, false, maxConcurrency, bufferSize));
    }

    /** flatMapCompletable */
    public final a_2 t(Function<? super T, ? extends CompletableSource> mapper) { return a_2.adapt(flatMapCompletable(mapper)); }

    /** map */
    public final <R> e<R> x(Function<? super T, ? extends R> mapper) { return adapt(map(mapper)); }

    /** observeOn */
    public final e<T> C(Scheduler scheduler) { return adapt(observeOn(scheduler)); }

    /** ofType */
    public final <U> e<U> D(Class<U> clazz) { return adapt(ofType(clazz)); }

    /** publish, the shared stream handed to the selector as an e */
    public final <R> e<R> E(Function<? super e<T>, ? extends Publisher<R>> selector) {
        // publish shares one upstream subscription among every use of the shared stream inside the
        // selector. The lambda adapts that shared Flowable so the selector sees an e. Each
        // subscription to the result sets up a fresh upstream subscription.
        return adapt(publish(shared -> selector.apply(adapt(shared))));
    }

    /** startWithItem */
    public final e<T> F(T item) { return adapt(startWithItem(item)); }

    /** subscribe */
    public final Disposable G(Consumer<? super T> onNext) { return subscribe(onNext); }

    /** subscribe */
    public final void H(Subscriber<? super T> subscriber) { subscribe(subscriber); }

    /** subscribeOn */
    public final e<T> J(Scheduler scheduler) { return adapt(subscribeOn(scheduler)); }

    /** switchMap */
    public final <R> e<R> K(Function<? super T, ? extends Publisher<? extends R>> mapper) { return adapt(switchMap(mapper)); }

    /** switchMapSingle */
    public final <R> e<R> L(Function<? super T, ? extends SingleSource<? extends R>> mapper) { return adapt(switchMapSingle(mapper)); }

    /** withLatestFrom */
    public final <U, R> e<R> M(Publisher<? extends U> other, BiFunction<? super T, ? super U, ? extends R> combiner) {
        // An item from this stream is combined only with other's latest value. Items arriving
        // before other's first value are dropped.
        return adapt(withLatestFrom(other, combiner));
    }
}
