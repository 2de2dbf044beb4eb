// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtSingle: the first item, or an error.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import org.reactivestreams.Publisher;

/**
 * A Single of the source's first item; firstOrError cancels the source after that item, and an
 * empty source ends in NoSuchElementException.
 */
public final class l_2<T> extends ei.p_2<T> {
    private final Single<T> source;

    public l_2(Publisher<T> source) {
        this.source = Flowable.fromPublisher(source).firstOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }
}
