// R8 name of rxbinding's checkMainThread (merged statically into mg.b_2 as o), for an R8 Observer: off the main
// thread the observer gets an error and false comes back.
package mg;

import android.os.Looper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class b_2 {
    private b_2() {}

    /** checkMainThread */
    public static boolean o(ei.n<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.d(Disposable.empty());
            observer.b(new IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
