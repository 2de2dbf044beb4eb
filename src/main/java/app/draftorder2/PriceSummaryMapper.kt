/*
 * Builds DraftOrderLineCreateMutation.Variant by wrapping the fragment from VariantSummary2Reader
 * in Variant.Fragments and pairing it with the typename.
 */
package app.draftorder2

import app.order.VariantSummary
import app.order.VariantSummary2
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads __typename and then the VariantSummary fragment. Both reads are asserted non-null, so a
 * missing value throws NullPointerException.
 */
internal object VariantReader : Lambda<DraftOrderLineCreateMutation.Variant>(1), (ResponseReader) -> DraftOrderLineCreateMutation.Variant {
    override fun invoke(reader: ResponseReader): DraftOrderLineCreateMutation.Variant {
        // The typename is read before the fragment, and each read uses index 0 of its own
        // RESPONSE_FIELDS array, first Variant's and then that of Fragments.
        val typename = reader.readString(DraftOrderLineCreateMutation.Variant.RESPONSE_FIELDS[0])!!
        val variantSummary: VariantSummary2 =
            reader.readFragment(DraftOrderLineCreateMutation.Variant.Fragments.RESPONSE_FIELDS[0], VariantSummary2Reader)!!
        val fragments = DraftOrderLineCreateMutation.Variant.Fragments(variantSummary)
        return DraftOrderLineCreateMutation.Variant(typename, fragments)
    }
}
