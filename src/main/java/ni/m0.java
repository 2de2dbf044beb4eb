// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableTake: take(1) (R8 dropped the count; m0_2 is the same class).
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class m0<T> extends ei.e<T> {
    private final Flowable<T> source;

    public m0(Publisher<T> source) {
        this.source = Flowable.fromPublisher(source).take(1);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
}
