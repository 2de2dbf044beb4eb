// R8 name of io.reactivex.rxjava3.internal.operators.single.SingleFlatMap: flatMap.
package qi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class b_2<T, R> extends ei.p_2<R> {
    private final Single<R> source;

    public b_2(SingleSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        // Single.wrap adapts a plain SingleSource for flatMap; this chain is built once and shared
        // by every subscription.
        this.source = Single.wrap(source).flatMap(mapper);
    }

    /**
     * Each subscription runs source and mapper anew; either one's error reaches the observer.
     */
    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) { source.subscribe(observer); }
}
