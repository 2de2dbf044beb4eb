// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableScanSeed: scan from a seed supplier.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Supplier;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class i0_2<T, R> extends ei.e<R> {
    private final Flowable<R> source;

    public i0_2(Publisher<T> source, Supplier<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        // Each subscriber gets its own seed from seedSupplier, emitted first; each source item
        // then replaces the state with accumulator(state, item) and emits it, e.g. seed 0 summing
        // 2, 3 emits 0, 2, 5.
        this.source = Flowable.fromPublisher(source).scanWith(seedSupplier, accumulator);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) { source.subscribe(s); }
}
