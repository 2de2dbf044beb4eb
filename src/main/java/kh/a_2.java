// R8 name of hu.akarnokd.rxjava3.bridge's ObservableV2toV3: an RxJava 2 Observable as an RxJava 3 one.
package kh;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class a_2<T> extends ei.j_2<T> {
    private final Observable<T> source;

    public a_2(io.reactivex.Observable<T> source) { this.source = RxJavaBridge.toV3Observable(source); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
