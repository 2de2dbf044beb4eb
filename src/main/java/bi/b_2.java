// R8 name of a publishing processor of the RxJava 2 family (c is onNext), standing on RxJava 3's PublishProcessor.
package bi;

public class b_2<T> extends xi.c<T> {
}
