// R8 name of io.reactivex.rxjava3.internal.operators.single.SingleMap: map.
package qi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class f_2<T, R> extends ei.p_2<R> {
    private final Single<R> source;

    public f_2(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        // Single.wrap adapts a plain SingleSource for map; the mapper runs once per successful
        // subscription, and a null result or a throw becomes the error.
        this.source = Single.wrap(source).map(mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) { source.subscribe(observer); }
}
