// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable: fromIterable.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable of the iterable's elements in iteration order, then completion; an empty iterable
 * completes at once, and a null element ends in an error.
 */
public class u<T> extends ei.e<T> {
    private final Flowable<T> source;

    public u(Iterable<? extends T> source) {
        this.source = Flowable.fromIterable(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
