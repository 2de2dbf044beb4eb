// R8 name of io.reactivex.rxjava3.core.FlowableTransformer: a is apply, the upstream seen as an e.
package ei;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import org.reactivestreams.Publisher;

public interface i_2<Upstream, Downstream> extends FlowableTransformer<Upstream, Downstream> {
    Publisher<Downstream> a(e<Upstream> upstream);

    @Override
    default Publisher<Downstream> apply(Flowable<Upstream> upstream) { return a(e.adapt(upstream)); }
}
