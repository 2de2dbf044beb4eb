// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableSkip: skip(1) (R8 dropped the count; j0_2 is the same class).
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class j0<T> extends ei.e<T> {
    private final Flowable<T> source;

    public j0(Publisher<T> source) {
        this.source = Flowable.fromPublisher(source).skip(1);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
