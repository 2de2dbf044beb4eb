// R8 name of the same class as ti.c (R8 gave it two names).
package ti;

import io.reactivex.rxjava3.functions.Consumer;

public final class c_2<T> extends c<T> {
    public c_2(Consumer<? super T> onNext) { super(onNext); }
}
