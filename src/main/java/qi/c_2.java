// R8 name of io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable: flatMapCompletable.
package qi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class c_2<T> extends ei.a_2 {
    private final Completable source;

    public c_2(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        // Single.wrap adapts a plain SingleSource for flatMapCompletable; the success value picks
        // the Completable whose completion ends the chain.
        this.source = Single.wrap(source).flatMapCompletable(mapper);
    }

    /**
     * Each subscription reruns the source; its error skips the mapper and reaches the observer.
     */
    @Override
    protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }
}
