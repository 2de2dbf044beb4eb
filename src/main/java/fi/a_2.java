// R8 name of io.reactivex.rxjava3.disposables.CompositeDisposable: forwards to a real one; c is add, d clear.
package fi;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

/**
 * Every member forwards to one private CompositeDisposable, so items added through c, plusAssign
 * or add share one set and one disposed state.
 */
public final class a_2 implements Disposable, DisposableContainer {
    /**
     * After dispose, adding disposes the argument at once and returns false; clear and d only
     * empty the set, leaving it open for more.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean c(Disposable d) { return disposables.add(d); }

    /** clear */
    public void d() { disposables.clear(); }

    public void clear() { disposables.clear(); }

    /** RxKotlin's plusAssign: add */
    public void plusAssign(Disposable d) { disposables.add(d); }

    /**
     * remove disposes the item it takes out, while delete takes it out without disposing it.
     */
    @Override public boolean add(Disposable d) { return disposables.add(d); }
    @Override public boolean remove(Disposable d) { return disposables.remove(d); }
    @Override public boolean delete(Disposable d) { return disposables.delete(d); }
    @Override public void dispose() { disposables.dispose(); }
    @Override public boolean isDisposed() { return disposables.isDisposed(); }
}
