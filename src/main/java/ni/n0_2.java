// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableTakeUntil: takeUntil.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable that mirrors the source until other emits an item, then cancels the source and
 * completes; an error from other also ends it.
 */
public class n0_2<T, U> extends ei.e<T> {
    private final Flowable<T> source;

    public n0_2(Publisher<T> source, Publisher<U> other) {
        this.source = Flowable.fromPublisher(source).takeUntil(other);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
