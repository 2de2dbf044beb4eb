// R8 name of io.reactivex.rxjava3.core.FlowableEmitter: c is onNext, h setCancellable (ni.f_2.a_2 is the emitter that the library hands in).
package ei;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

public interface f_2<T> extends FlowableEmitter<T> {
    default void c(T value) { onNext(value); }

    default void h(Cancellable cancellable) { setCancellable(cancellable); }
}
