// R8 name of io.reactivex.rxjava3.internal.operators.single.SingleFromCallable: fromCallable.
package qi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import java.util.concurrent.Callable;

public final class d_2<T> extends ei.p_2<T> {
    private final Single<T> source;

    public d_2(Callable<? extends T> callable) {
        // The callable runs on each subscription, not here; its return becomes the success, while
        // a throw, or a null return, becomes the error.
        this.source = Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }
}
