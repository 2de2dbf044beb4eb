// R8 name of com.apollographql.apollo.api.internal.ResponseReader (l_2), as a type alias; its R8 members (and
// ListItemReader's) are the extensions below, each handing on to the public member.
package e1

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

typealias l_2 = ResponseReader

/** readString */
fun ResponseReader.g(field: ResponseField): String? = readString(field)

/** readInt */
fun ResponseReader.c(field: ResponseField): Int? = readInt(field)

/** readBoolean */
fun ResponseReader.f(field: ResponseField): Boolean? = readBoolean(field)

/** readDouble */
fun ResponseReader.h(field: ResponseField): Double? = readDouble(field)

/** readCustomType */
fun <T> ResponseReader.d(field: c1.p_2.d_2): T? = readCustomType<T & Any>(field.customTypeField())

/** readCustomType */
fun <T> ResponseReader.d(field: ResponseField.CustomTypeField): T? = readCustomType<T & Any>(field)

/** readObject */
fun <T : Any> ResponseReader.b(field: ResponseField, block: (ResponseReader) -> T): T? = readObject(field, block)

/** readFragment */
fun <T : Any> ResponseReader.a(field: ResponseField, block: (ResponseReader) -> T): T? = readFragment(field, block)

/** readList */
fun <T : Any> ResponseReader.e(field: ResponseField, block: (ResponseReader.ListItemReader) -> T): List<T?>? =
    readList(field, block)

/** ListItemReader.readObject */
fun <T : Any> ResponseReader.ListItemReader.b(block: (ResponseReader) -> T): T = readObject(block)
