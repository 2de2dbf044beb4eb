// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableMap: map (y_2 is the same class).
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable of the mapper's result for each item; a mapper that throws or returns null cancels
 * the source and errors the subscriber. The class is left open for y_2.
 */
public class y<T, R> extends ei.e<R> {
    private final Flowable<R> source;

    public y(Publisher<T> source, Function<? super T, ? extends R> mapper) {
        this.source = Flowable.fromPublisher(source).map(mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) { source.subscribe(s); }
}
