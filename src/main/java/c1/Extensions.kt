// R8 names of ResponseField's companion factories (as p_2.g has them), for the calls made on the public class
// (ResponseField.h(…)): R8 dropped the arguments left at null.
package c1

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType

/** forBoolean */
fun ResponseField.Companion.a(responseName: String, fieldName: String, optional: Boolean): ResponseField =
    ResponseField.forBoolean(responseName, fieldName, null, optional, null)

/** forCustomType */
fun ResponseField.Companion.b(responseName: String, fieldName: String, optional: Boolean, scalarType: ScalarType): ResponseField.CustomTypeField =
    ResponseField.forCustomType(responseName, fieldName, null, optional, scalarType, null)

/** forDouble */
fun ResponseField.Companion.c(responseName: String, fieldName: String, optional: Boolean): ResponseField =
    ResponseField.forDouble(responseName, fieldName, null, optional, null)

/** forEnum */
fun ResponseField.Companion.d(responseName: String, fieldName: String, optional: Boolean): ResponseField =
    ResponseField.forEnum(responseName, fieldName, null, optional, null)

/** forInt */
fun ResponseField.Companion.e(responseName: String, fieldName: String, optional: Boolean): ResponseField =
    ResponseField.forInt(responseName, fieldName, null, optional, null)

/** forList */
fun ResponseField.Companion.f(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean): ResponseField =
    ResponseField.forList(responseName, fieldName, arguments, optional, null)

/** forObject */
fun ResponseField.Companion.g(
    responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean,
    conditions: List<ResponseField.Condition>?
): ResponseField = ResponseField.forObject(responseName, fieldName, arguments, optional, conditions)

/** forString */
fun ResponseField.Companion.h(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean): ResponseField =
    ResponseField.forString(responseName, fieldName, arguments, optional, null)
