/*
 * Reads a VariantOperation TypedValue: a required typename and a required second field cast to
 * String.
 */
package app.draftorder2

import app.draftorder2.VariantOperation.TypedValue

internal object TypedValueMapper : (e1.l_2) -> TypedValue {
    override fun invoke(reader: e1.l_2): TypedValue = TypedValue(
        reader.g(TypedValue.FIELDS[0])!!,
        reader.d<Any?>(TypedValue.FIELDS[1] as c1.p_2.d_2)!! as String
    )
}
