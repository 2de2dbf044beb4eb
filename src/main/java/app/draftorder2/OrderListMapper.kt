package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the pet of a SingleOrder line: its typename and its prescriptions.
 */
object OrderListMapper : (ResponseReader) -> SingleOrderQuery.Pet {
    override fun invoke(reader: ResponseReader): SingleOrderQuery.Pet = SingleOrderQuery.Pet(
        reader.readString(SingleOrderQuery.Pet.FIELDS[0])!!,
        reader.readList(SingleOrderQuery.Pet.FIELDS[1], VariantSummaryFieldMapper)
    )
}
