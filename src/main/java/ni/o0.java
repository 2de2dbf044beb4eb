// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableToList: toList.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable of one list holding every item, emitted when the source completes; an empty source
 * gives an empty list, and an error gives none.
 */
public class o0<T> extends ei.e<java.util.List<T>> {
    private final Flowable<java.util.List<T>> source;

    public o0(Publisher<T> source) {
        this.source = Flowable.fromPublisher(source).toList().toFlowable();
    }

    @Override
    protected void subscribeActual(Subscriber<? super java.util.List<T>> s) { source.subscribe(s); }
}
