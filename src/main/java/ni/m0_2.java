// R8 name of the same class as ni.m0 (R8 gave it two names).
package ni;

import org.reactivestreams.Publisher;

public final class m0_2<T> extends m0<T> {
    public m0_2(Publisher<T> source) { super(source); }
}
