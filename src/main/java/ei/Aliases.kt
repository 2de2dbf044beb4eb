// R8 names of io.reactivex.rxjava3.core's CompletableSource (c_2), as a type alias.
package ei

typealias c_2 = io.reactivex.rxjava3.core.CompletableSource
