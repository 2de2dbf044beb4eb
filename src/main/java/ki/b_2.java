// R8 name of io.reactivex.rxjava3.internal.fuseable.FuseToFlowable: b is fuseToFlowable.
package ki;

public interface b_2<T> {
    /** fuseToFlowable */
    ei.e<T> b();
}
