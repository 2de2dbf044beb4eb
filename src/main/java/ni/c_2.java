// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableCombineLatest: combineLatest over an array.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class c_2<T, R> extends ei.e<R> {
    private final Flowable<R> source;

    public c_2(Publisher<? extends T>[] sources, Function<? super Object[], ? extends R> combiner, int bufferSize) {
        // Once every source has emitted, each new item from any source yields combiner over an
        // array of the latest values in source order; a source completing without an item ends the
        // result with nothing emitted.
        this.source = Flowable.combineLatestArray(sources, combiner, bufferSize);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) { source.subscribe(s); }
}
