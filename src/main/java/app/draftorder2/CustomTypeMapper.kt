/*
 * Builds an UpdateDraftOrderLineMutation Variant from two reader fields, both required, the second
 * cast to String.
 */
package app.draftorder2

import app.draftorder2.UpdateDraftOrderLineMutation.Variant
import e1.*

internal object CustomTypeMapper : (e1.l_2) -> Variant {
    override fun invoke(reader: e1.l_2): Variant = Variant(
        reader.g(Variant.FIELDS[0])!!,
        reader.d<Any?>(Variant.FIELDS[1] as c1.p_2.d_2)!! as String
    )
}
