// R8 name of io.reactivex.internal.operators.observable.ObservableMap (RxJava 2): map.
package th;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class b_2<T, U> extends Observable<U> {
    private final Observable<U> mapped;

    public b_2(ObservableSource<T> source, Function<? super T, ? extends U> function) {
        // Observable.wrap adapts a plain ObservableSource for map; the function runs on each item,
        // and a null result or a throw ends the stream with an error.
        this.mapped = Observable.wrap(source).map(function);
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) { mapped.subscribe(observer); }
}
