// R8 name of io.reactivex.rxjava3.core.FlowableOnSubscribe: a is subscribe, the emitter seen as an f_2.
package ei;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public interface g_2<T> extends FlowableOnSubscribe<T> {
    void a(f_2<T> emitter) throws Throwable;

    @Override
    default void subscribe(FlowableEmitter<T> emitter) throws Throwable { a(new ni.f_2.a_2<>(emitter)); }
}
