// R8 name of the same class as ni.i (R8 gave it two names).
package ni;

import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;

public final class i_2<T, K> extends i<T, K> {
    public i_2(Publisher<T> source, Function<? super T, K> keySelector) { super(source, keySelector); }
}
