// R8 name of the same class as ni.j0 (R8 gave it two names).
package ni;

import org.reactivestreams.Publisher;

public final class j0_2<T> extends j0<T> {
    public j0_2(Publisher<T> source) { super(source); }
}
