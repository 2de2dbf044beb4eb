// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinctUntilChanged: distinctUntilChanged by key (i_2 is the same class).
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class i<T, K> extends ei.e<T> {
    private final Flowable<T> source;

    public i(Publisher<T> source, Function<? super T, K> keySelector) {
        // An item passes only when its key differs by equals from the previous item's key, and the
        // first item passes; e.g. keys 1, 1, 2, 1 let through the first, third and fourth items.
        this.source = Flowable.fromPublisher(source).distinctUntilChanged(keySelector);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
