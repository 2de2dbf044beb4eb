// R8 name of com.jakewharton.rxbinding4.InitialValueObservable: e is subscribeListener, d getInitialValue.
package eh;

import ei.n;

public abstract class a_2<T> extends ei.j_2<T> {
    /** subscribeListener */
    protected abstract void e(n<? super T> observer);

    /** getInitialValue */
    protected abstract T d();

    @Override
    protected final void b(n<? super T> observer) {
        e(observer);
        observer.c(d());
    }
}
