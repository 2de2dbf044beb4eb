// R8 name of io.reactivex.rxjava3.android.MainThreadDisposable: a is isDisposed, b onDispose.
package ci;

import io.reactivex.rxjava3.android.MainThreadDisposable;

public abstract class b_2 extends MainThreadDisposable {
    /** onDispose */
    protected abstract void b();

    @Override
    protected final void onDispose() { b(); }

    /** isDisposed */
    public final boolean a() { return isDisposed(); }
}
