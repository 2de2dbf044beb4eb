package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the vet of an order line: its typename and the StaffDetail fragment.
 */
object VetReader : (ResponseReader) -> OrderLineDetails.Vet {
    override fun invoke(reader: ResponseReader): OrderLineDetails.Vet {
        val typename = reader.readString(OrderLineDetails.Vet.fields[0])!!
        val staffDetail = reader.readFragment(OrderLineDetails.Vet.Fragments.fields[0], ProductSummaryMapper)!!
        return OrderLineDetails.Vet(typename, OrderLineDetails.Vet.Fragments(staffDetail))
    }
}
