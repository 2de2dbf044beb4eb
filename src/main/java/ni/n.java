// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter: filter.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Predicate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable that passes on only the items the predicate accepts; a predicate that throws cancels
 * the source and sends its exception to the subscriber.
 */
public class n<T> extends ei.e<T> {
    private final Flowable<T> source;

    public n(Publisher<T> source, Predicate<? super T> predicate) {
        this.source = Flowable.fromPublisher(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
