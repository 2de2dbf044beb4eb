// R8 name of an RxJava 2 operator class of io.reactivex.internal.operators.observable that wraps a source: Observable.wrap.
package th;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class c_2<T> extends Observable<T> {
    private final Observable<T> source;

    public c_2(ObservableSource<T> source) { this.source = Observable.wrap(source); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
