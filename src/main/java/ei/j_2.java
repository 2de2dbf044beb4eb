// R8 name of io.reactivex.rxjava3.core.Observable: subclasses implement b (subscribeActual) with an R8 Observer.
package ei;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class j_2<T> extends Observable<T> {
    /** Any ObservableSource as a j_2; a j_2 is returned as it is. */
    @SuppressWarnings("unchecked")
    public static <T> j_2<T> adapt(ObservableSource<? extends T> source) {
        return source instanceof j_2 ? (j_2<T>) source : new Wrapped<>(source);
    }

    private static final class Wrapped<T> extends j_2<T> {
        private final ObservableSource<? extends T> source;

        Wrapped(ObservableSource<? extends T> source) { this.source = source; }

        @Override
        @SuppressWarnings("unchecked")
        protected void subscribeActual(Observer<? super T> observer) { ((ObservableSource<T>) source).subscribe(observer); }
    }

    /** subscribeActual, with the observer as an R8 Observer */
    protected void b(n<? super T> observer) { throw new UnsupportedOperationException(); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { b(new ObserverAdapter<>(observer)); }

    /** toFlowable, keeping the latest value (R8 dropped the strategy) */
    public final e<T> c() { return e.adapt(toFlowable(BackpressureStrategy.LATEST)); }

    /** An Observer seen under its R8 members. */
    static final class ObserverAdapter<T> implements n<T> {
        private final Observer<? super T> observer;

        ObserverAdapter(Observer<? super T> observer) { this.observer = observer; }

        @Override public void a() { observer.onComplete(); }
        @Override public void b(Throwable error) { observer.onError(error); }
        @Override public void c(T value) { observer.onNext(value); }
        @Override public void d(Disposable d) { observer.onSubscribe(d); }
    }
}
