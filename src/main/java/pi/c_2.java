// R8 name of io.reactivex.rxjava3.internal.operators.observable.ObservableSkip: skip(1) (R8 dropped the count).
package pi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * An Observable that drops the source's first item and passes on every later item, completion and
 * error; a source with no items just completes.
 */
public final class c_2<T> extends ei.j_2<T> {
    private final Observable<T> source;

    public c_2(ObservableSource<T> source) {
        this.source = Observable.wrap(source).skip(1);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
