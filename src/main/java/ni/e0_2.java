// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest: onBackpressureLatest.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class e0_2<T> extends ei.e<T> {
    private final Flowable<T> source;

    public e0_2(Publisher<T> source) {
        // While the subscriber has no outstanding request, only the newest item is kept, each
        // arrival replacing the one before; replaced items are never delivered.
        this.source = Flowable.fromPublisher(source).onBackpressureLatest();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
