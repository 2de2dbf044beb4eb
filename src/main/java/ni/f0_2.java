// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorReturn: onErrorReturn.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class f0_2<T> extends ei.e<T> {
    private final Flowable<T> source;

    public f0_2(Publisher<T> source, Function<? super Throwable, ? extends T> valueSupplier) {
        // An error from the source is replaced by one final item, valueSupplier applied to the
        // throwable, and the stream then completes; if valueSupplier itself throws, the subscriber
        // gets an error instead.
        this.source = Flowable.fromPublisher(source).onErrorReturn(valueSupplier);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
