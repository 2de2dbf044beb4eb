// R8 name of io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber (c_2 is the same class): forwards to a real
// one made with onNext (R8 dropped the missing-error, empty-complete and request-all arguments).
package ti;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import org.reactivestreams.Subscription;

/**
 * Forwards every callback and disposal to one inner LambdaSubscriber built in the constructor, so
 * behaviour after an error, completion or dispose is that subscriber's.
 */
public class c<T> implements FlowableSubscriber<T>, Disposable {
    private final LambdaSubscriber<T> subscriber;

    public c(Consumer<? super T> onNext) {
        // With only onNext given, an error goes to the missing-error handler, completion does
        // nothing, and onSubscribe requests Long.MAX_VALUE, so items arrive unbounded.
        subscriber = new LambdaSubscriber<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
    }

    public c(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        // The four handlers pass through unchanged; an onSubscribe that requests nothing leaves
        // the stream waiting for demand.
        subscriber = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);
    }

    @Override public void onSubscribe(Subscription s) { subscriber.onSubscribe(s); }
    @Override public void onNext(T value) { subscriber.onNext(value); }
    @Override public void onError(Throwable error) { subscriber.onError(error); }
    @Override public void onComplete() { subscriber.onComplete(); }
    /**
     * Disposing cancels the upstream subscription the inner subscriber holds; later items are then
     * ignored.
     */
    @Override public void dispose() { subscriber.dispose(); }
    @Override public boolean isDisposed() { return subscriber.isDisposed(); }
}
