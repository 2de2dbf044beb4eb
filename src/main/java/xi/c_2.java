// R8 name of the same class as xi.c (R8 gave it two names).
package xi;

public final class c_2<T> extends c<T> {
}
