// R8 name of the same class as ni.y (R8 gave it two names).
package ni;

import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;

public final class y_2<T, R> extends y<T, R> {
    public y_2(Publisher<T> source, Function<? super T, ? extends R> mapper) { super(source, mapper); }
}
