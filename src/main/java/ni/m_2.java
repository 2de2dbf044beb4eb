// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty: h is the empty Flowable.
package ni;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Subscriber;

public final class m_2 extends ei.e<Object> {
    public static final ei.e<Object> h = new m_2();

    private m_2() {}

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) { Flowable.empty().subscribe(s); }
}
