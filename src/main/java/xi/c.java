// R8 name of io.reactivex.rxjava3.processors.PublishProcessor (c_2 is the same class): forwards to a real one.
package xi;

import io.reactivex.rxjava3.processors.PublishProcessor;

public class c<T> extends b_2<T> {
    /** create */
    public c() { super(PublishProcessor.create()); }
}
