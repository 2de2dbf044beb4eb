// R8 names of kotlin.Pair (c_2, fields g first and h second), kotlin.Triple (f_2, fields g, h, i) and kotlin.Unit
// (i_2, its instance a), as type aliases.
package bj

typealias c_2<A, B> = Pair<A, B>

typealias f_2<A, B, C> = Triple<A, B, C>

typealias i_2 = Unit

/** first */
val <A, B> Pair<A, B>.g: A get() = first

/** second */
val <A, B> Pair<A, B>.h: B get() = second

/** first */
val <A, B, C> Triple<A, B, C>.g: A get() = first

/** second */
val <A, B, C> Triple<A, B, C>.h: B get() = second

/** third */
val <A, B, C> Triple<A, B, C>.i: C get() = third

/** Unit.INSTANCE */
val Unit.a: Unit get() = Unit
