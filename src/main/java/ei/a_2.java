// R8 name of io.reactivex.rxjava3.core.Completable: its R8-named members hand on to the public operators.
package ei;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.Callable;

public abstract class a_2 extends Completable {
    /** Any CompletableSource as an a_2; an a_2 is returned as it is. */
    public static a_2 adapt(CompletableSource source) {
        return source instanceof a_2 ? (a_2) source : new Wrapped(source);
    }

    private static final class Wrapped extends a_2 {
        private final CompletableSource source;

        Wrapped(CompletableSource source) { this.source = source; }

        @Override
        protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }
    }

    /** concatArray */
    public static a_2 c(CompletableSource... sources) { return adapt(Completable.concatArray(sources)); }

    /** fromCallable */
    public static a_2 d(Callable<?> callable) { return adapt(Completable.fromCallable(callable)); }

    /** mergeArray */
    public static a_2 e(CompletableSource... sources) { return adapt(Completable.mergeArray(sources)); }

    /** startWith: the other completable runs first */
    public final a_2 f(CompletableSource other) { return adapt(startWith(other)); }

    /** subscribeOn */
    public final a_2 i(Scheduler scheduler) { return adapt(subscribeOn(scheduler)); }

    /** toSingleDefault(Unit) (R8 dropped the value) */
    public final p_2<kotlin.Unit> j() { return p_2.adapt(toSingleDefault(kotlin.Unit.INSTANCE)); }
}
