// R8 name of io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete: onErrorComplete
// (R8 dropped the always-true predicate).
package mi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

public final class f_2 extends ei.a_2 {
    private final Completable source;

    public f_2(CompletableSource source) {
        // onErrorComplete with no predicate turns any error into completion, so the observer sees
        // onComplete where the source failed.
        this.source = Completable.wrap(source).onErrorComplete();
    }

    /**
     * Each subscriber gets its own subscription to the wrapped source.
     */
    @Override
    protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }
}
