// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureBuffer: onBackpressureBuffer, unbounded (R8 dropped the flags).
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class b0_2<T> extends ei.e<T> {
    private final Flowable<T> source;

    public b0_2(Publisher<T> source, int bufferSize) {
        // With unbounded set, bufferSize is only the starting capacity: items the downstream has
        // not requested queue without limit, and with delayError false an error is delivered ahead
        // of items still buffered.
        this.source = Flowable.fromPublisher(source).onBackpressureBuffer(bufferSize, false, true);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
