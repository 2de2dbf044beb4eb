/*
 * Builds a PrescriptionDetailsOperation.Item from the __typename at index 0 and a fragment that
 * ContentMapper parses into PrescriptionDetails. Both values are asserted non-null, so a response
 * lacking either one throws instead of giving a partial item.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemWrapperMapper : Function1<ResponseReader, PrescriptionDetailsOperation.Item> {
    override fun invoke(reader: ResponseReader): PrescriptionDetailsOperation.Item {
        val itemFields = PrescriptionDetailsOperation.Item.FIELDS
        return PrescriptionDetailsOperation.Item(
            reader.readString(itemFields[0])!!,
            PrescriptionDetailsOperation.Item.ItemFragments(
                reader.readFragment(
                    PrescriptionDetailsOperation.Item.ItemFragments.FIELDS[0],
                    ContentMapper
                )!!
            )
        )
    }
}
