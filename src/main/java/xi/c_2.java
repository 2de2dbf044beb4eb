// R8 name of the same class as xi.c (R8 gave it two names).
package xi;

public final class c_2<T> extends c<T> implements io.reactivex.rxjava3.core.ObservableSource<T> {
    /** The same events to an Observer, for screens that merge them with Observables. */
    @Override
    public void subscribe(io.reactivex.rxjava3.core.Observer<? super T> observer) { toObservable().subscribe(observer); }
}
