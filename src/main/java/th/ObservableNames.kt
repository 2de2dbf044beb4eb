// R8 name of the RxJava 2 Observable member that screens call on rxbinding3's clicks() before map (c, as Observable.hide: the same items).
package th

fun <T : Any> io.reactivex.Observable<T>.c(): io.reactivex.Observable<T> = hide()
