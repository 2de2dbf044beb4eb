// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMapSingle: flatMapSingle.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable that maps each item to a Single and runs these Singles at the same time, emitting
 * results as they succeed rather than in source order; any failing Single errors the stream.
 */
public class r_2<T, R> extends ei.e<R> {
    private final Flowable<R> source;

    public r_2(Publisher<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = Flowable.fromPublisher(source).flatMapSingle(mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) { source.subscribe(s); }
}
