// R8 name of the same class as ti.c (R8 gave it two names).
package ti;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscription;

public final class c_2<T> extends c<T> {
    public c_2(Consumer<? super T> onNext) { super(onNext); }

    public c_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        super(onNext, onError, onComplete, onSubscribe);
    }
}
