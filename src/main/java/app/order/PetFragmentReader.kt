/*
 * Builds an OrderLineDetails.Pet from its first string field and a fragment read through
 * MedicationsReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PetFragmentReader: (ResponseReader) -> OrderLineDetails.Pet {
    override fun invoke(reader: ResponseReader): OrderLineDetails.Pet =
        OrderLineDetails.Pet(
            reader.readString(OrderLineDetails.Pet.fields[0])!!,
            reader.run {
                // A null fragment throws at !!, and a value that is not a PetDetailFragment fails
                // the cast.
                OrderLineDetails.Pet.Fragments(
                    readFragment(OrderLineDetails.Pet.Fragments.fields[0],
                        MedicationsReader)!! as PetDetailFragment
                )
            }
        )
}
