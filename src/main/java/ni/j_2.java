// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach: doOnNext (R8 dropped the other callbacks).
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable that runs onNext on each item before handing it on; the chain is built once, and
 * every subscriber gets its own subscription to it.
 */
public class j_2<T> extends ei.e<T> {
    private final Flowable<T> source;

    public j_2(Publisher<T> source, Consumer<? super T> onNext) {
        this.source = Flowable.fromPublisher(source).doOnNext(onNext);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
