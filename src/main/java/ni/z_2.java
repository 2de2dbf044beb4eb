// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableNever: h is the Flowable that never emits.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Subscriber;

public final class z_2 extends ei.e<Object> {
    public static final ei.e<Object> h = new z_2();

    private z_2() {}

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) { Flowable.never().subscribe(s); }
}
