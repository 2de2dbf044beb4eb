// R8 name of io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable: toFlowable (the int is unused).
package mi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Subscriber;

/**
 * Exposes a Completable as a Flowable of T that emits no items: a subscriber gets only onComplete
 * or onError.
 */
public final class h_2<T> extends ei.e<T> {
    private final Flowable<T> source;

    public h_2(CompletableSource source, int unused) {
        this.source = Completable.wrap(source).toFlowable();
    }

    /**
     * Each subscriber starts its own subscription to the wrapped Completable.
     */
    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
