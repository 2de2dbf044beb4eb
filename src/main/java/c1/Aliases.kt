// R8 names of com.apollographql.apollo.api's Input (i_2: fields a value and b defined, companion c with c optional),
// Response (o_2: fields b data and c errors) and ScalarTypeAdapters (r_2), as type aliases.
package c1

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

typealias i_2<V> = Input<V>

typealias o_2<T> = Response<T>

typealias r_2 = com.apollographql.apollo.api.ScalarTypeAdapters

/** value */
val <V> Input<V>.a: V? get() = value

/** defined */
val Input<*>.b: Boolean get() = defined

/** Input.Companion */
val Input.Companion.c: Input.Companion get() = this

/** optional */
fun <V> Input.Companion.c(value: V?): Input<V> = Input.optional(value)

/** data */
val <T> Response<T>.b: T? get() = data

/** errors */
val Response<*>.c: List<Error>? get() = errors
