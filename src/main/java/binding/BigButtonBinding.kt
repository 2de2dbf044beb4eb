// R8 name of kotlin.Pair (the client details' draft-order request pairs the client id and the shipping address).
package binding

typealias BigButtonBinding<A, B> = Pair<A, B>
