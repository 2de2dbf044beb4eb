// R8 names of com.apollographql.apollo.api's Input (i_2, fields a value and b defined) and ScalarTypeAdapters (r_2),
// as type aliases.
package c1

import com.apollographql.apollo.api.Input

typealias i_2<V> = Input<V>

typealias r_2 = com.apollographql.apollo.api.ScalarTypeAdapters

/** value */
val <V> Input<V>.a: V? get() = value

/** defined */
val Input<*>.b: Boolean get() = defined
