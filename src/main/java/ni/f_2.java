// R8 name of io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate; a_2 is its emitter (BaseEmitter).
package ni;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class f_2 {
    private f_2() {}

    /** The library's emitter under its R8 names: c onNext, h setCancellable. */
    public static final class a_2<T> implements ei.f_2<T> {
        /**
         * Every call below delegates to this emitter, so its rules apply: setDisposable and
         * setCancellable dispose any resource set earlier, and signals after termination are
         * ignored.
         */
        private final FlowableEmitter<T> emitter;

        public a_2(FlowableEmitter<T> emitter) { this.emitter = emitter; }

        @Override public void onNext(T value) { emitter.onNext(value); }
        @Override public void onError(Throwable error) { emitter.onError(error); }
        @Override public void onComplete() { emitter.onComplete(); }
        @Override public void setDisposable(Disposable d) { emitter.setDisposable(d); }
        @Override public void setCancellable(Cancellable c) { emitter.setCancellable(c); }
        /**
         * Reports how many items the downstream still wants, so a producer can stop emitting at
         * zero.
         */
        @Override public long requested() { return emitter.requested(); }
        @Override public boolean isCancelled() { return emitter.isCancelled(); }
        @Override public FlowableEmitter<T> serialize() { return emitter.serialize(); }
        /**
         * Returns false instead of delivering when the emitter is already cancelled or terminated.
         */
        @Override public boolean tryOnError(Throwable t) { return emitter.tryOnError(t); }
    }
}
